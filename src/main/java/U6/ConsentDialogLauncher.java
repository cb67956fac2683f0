package U6;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;

import com.google.android.ump.FormError;

/**
 * Turns the update outcome into a Boolean on the UI thread: success sends TRUE and failure sends
 * FALSE. The error itself is dropped.
 */
public final class ConsentDialogLauncher implements ConsentInformation.OnConsentInfoUpdateSuccessListener, ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final Activity activity;
    public final StringResolverFunction callback;

    public ConsentDialogLauncher(Activity activity, StringResolverFunction function) {
        this.activity = activity;
        this.callback = function;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        this.activity.runOnUiThread(new BooleanCallbackRunnable(this.callback, 1));
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        this.activity.runOnUiThread(new BooleanCallbackRunnable(this.callback, 0));
    }
}
