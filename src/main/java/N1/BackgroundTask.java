package N1;

import android.app.Activity;

import com.google.android.ump.FormError;

import kotlin.jvm.functions.Function1;

/**
 * UI-thread step after a consent form closed (kind 2, the only kind any file builds): the result
 * handler receives the form's error, null when the form closed without one. Nothing in the tree
 * shows more of it.
 */
public final class BackgroundTask implements Runnable {
    public final int kind;
    public final Activity activity;
    public final FormError formError;
    public final Function1 resultHandler;

    public BackgroundTask(int kind, Activity activity, FormError formError, Function1 resultHandler) {
        this.kind = kind;
        this.activity = activity;
        this.formError = formError;
        this.resultHandler = resultHandler;
    }

    @Override
    public final void run() {
        this.resultHandler.invoke(this.formError);
    }
}
