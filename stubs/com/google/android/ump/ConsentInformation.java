package com.google.android.ump;

/**
 * Stand-in for the consent SDK's consent information callbacks (the SDK is not served). Only the
 * members the app calls.
 */
public interface ConsentInformation {

    /** Told when the consent information is up to date. */
    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    /** Told when the consent information could not be updated. */
    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }
}
