package com.google.android.ump;

/**
 * Stand-in for the consent SDK's consent form callbacks (the SDK is not served). Only the members
 * the app calls.
 */
public interface ConsentForm {

    /** Told when the form was dismissed, with the error that ended it or null. */
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
