package U6;

import com.google.android.ump.FormError;

import com.google.android.gms.internal.consent_sdk.Y0_2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * Runs on the UI thread after a consent form step. It calls the success handler when
 * consentInformation.a() is true; otherwise it passes the form error's message to the callback.
 */
public final class ConsentCallbackRunnable implements Runnable {
    public final int variant;
    public final Y0_2 consentInformation;
    public final ConsentSuccessHandler successHandler;
    public final Lambda callback;
    public final FormError formError;

    public ConsentCallbackRunnable(Y0_2 consentInformation, ConsentSuccessHandler successHandler, Function1 callback, FormError formError, int variant) {
        this.variant = variant;
        this.consentInformation = consentInformation;
        this.successHandler = successHandler;
        this.callback = (Lambda) callback;
        this.formError = formError;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Variant 0 accepts a null formError and passes null to the callback. Any other variant
        // reads formError's message directly, so it needs a non-null error.
        switch (this.variant) {
            case 0:
                ConsentSuccessHandler handler = this.successHandler;
                Function1 function1 = (Function1) this.callback;
                Y0_2 consentInfo = this.consentInformation;
                if (consentInfo.a()) {
                    handler.onSuccess();
                    return;
                }
                FormError error = this.formError;
                function1.invoke(error != null ? error.getMessage() : null);
                return;
            default:
                ConsentSuccessHandler handler2 = this.successHandler;
                Function1 function12 = (Function1) this.callback;
                Y0_2 consentInfo2 = this.consentInformation;
                if (consentInfo2.a()) {
                    handler2.onSuccess();
                    return;
                } else {
                    function12.invoke(this.formError.getMessage());
                    return;
                }
        }
    }
}
