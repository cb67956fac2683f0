/*
 * On consent form dismissal, this switches to the UI thread and runs a BackgroundTask with variant
 * 2. The task receives the activity, the form error as received and the result handler; nothing
 * else happens on the calling thread.
 */
package U6;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import N1.BackgroundTask;

import kotlin.jvm.functions.Function1;

public final class ErrorDialogShower implements ConsentForm.OnConsentFormDismissedListener {
    public final AppCompatActivity activity;
    public final Function1 resultHandler;

    public ErrorDialogShower(AppCompatActivity activity, Function1 resultHandler) {
        this.activity = activity;
        this.resultHandler = resultHandler;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        Activity activity = this.activity;
        activity.runOnUiThread(new BackgroundTask(2, activity, formError, this.resultHandler));
    }
}
