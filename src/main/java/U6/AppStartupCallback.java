/*
 * When the ads SDK reports that initialization has finished, this posts a StartupTask with variant
 * 4, built from the stored context, onto the shared handler in NotificationAccess. The
 * InitializationStatus argument is never read.
 */
package U6;

import android.content.Context;

import app.tasks3.StartupTask;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AppStartupCallback implements OnInitializationCompleteListener {
    public final Context context;

    public AppStartupCallback(Context context) {
        this.context = context;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        Context context = this.context;
        NotificationAccess.handler.post(new StartupTask(context, 4));
    }
}
