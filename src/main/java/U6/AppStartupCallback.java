package U6;

import android.content.Context;

import O2.StartupTask;

import j4.a_2;
import j4.b_2;

public final class AppStartupCallback implements b_2 {
    public final Context context;

    public AppStartupCallback(Context context) {
        this.context = context;
    }

    @Override // j4.b_2
    public final void a(a_2 status) {
        // Every status value leads to the same StartupTask, which is posted to
        // NotificationAccess's handler rather than run inline.
        Context context = this.context;
        NotificationAccess.handler.post(new StartupTask(context, 4));
    }
}
