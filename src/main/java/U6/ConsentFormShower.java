/*
 * Receives a consent form dismissal and moves the outcome to the UI thread as variant 0 of
 * ConsentCallbackRunnable, which calls onSuccess or passes on the error message.
 */
package U6;

import android.app.Activity;

import com.google.android.ump.FormError;

import com.google.android.gms.internal.consent_sdk.Y0_2;
import com.google.android.ump.ConsentForm;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ConsentFormShower implements ConsentForm.OnConsentFormDismissedListener {
    public final Activity activity;
    public final Y0_2 consentInformation;
    public final ConsentSuccessHandler successHandler;
    public final Lambda callback;

    public ConsentFormShower(Activity activity, Y0_2 consentInformation, ConsentSuccessHandler successHandler, Function1 callback) {
        this.activity = activity;
        this.consentInformation = consentInformation;
        this.successHandler = successHandler;
        this.callback = (Lambda) callback;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        // Variant 0 is required because the error can be null here, as when ConsentFormLoader
        // reports without loading a form.
        this.activity.runOnUiThread(new ConsentCallbackRunnable(this.consentInformation, this.successHandler, (Function1) this.callback, formError, 0));
    }
}
