package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;

/*
 * Stand-in for an internal class of the consent SDK (not served). Only the members the app calls.
 */
/** The consent information: no consent form is required, so ads may be requested at once. */
public final class Y0_2 {

    /** Whether ads may be requested. */
    public boolean a() {
        return true;
    }

    /** Updates the consent information: it is always up to date, so success is told at once. */
    public void c(Activity activity, Object parameters,
            ConsentInformation.OnConsentInfoUpdateSuccessListener success,
            ConsentInformation.OnConsentInfoUpdateFailureListener failure) {
        success.onConsentInfoUpdateSuccess();
    }
}
