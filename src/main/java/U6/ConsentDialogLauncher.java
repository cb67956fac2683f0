package U6;

import android.app.Activity;

import D5.l_2;

/**
 * Turns the update outcome into a Boolean on the UI thread: success (j) sends TRUE and error (b)
 * sends FALSE. The error itself is dropped.
 */
public final class ConsentDialogLauncher implements M5.c_2, M5.b_2 {
    public final Activity activity;
    public final StringResolverFunction callback;

    public ConsentDialogLauncher(Activity activity, StringResolverFunction function) {
        this.activity = activity;
        this.callback = function;
    }

    @Override // M5.b_2
    public final void b(l_2 formError) {
        this.activity.runOnUiThread(new BooleanCallbackRunnable(this.callback, 1));
    }

    @Override // M5.c_2
    public final void j() {
        this.activity.runOnUiThread(new BooleanCallbackRunnable(this.callback, 0));
    }
}
