package com.google.android.gms.internal.consent_sdk;

import com.google.android.ump.FormError;

/*
 * Stand-in for an internal class of the consent SDK (not served). Only the members the app calls.
 */
/** An error of the consent flow with its code. */
public final class m0_2 extends Exception {
    public final int code;

    public m0_2(String message, int code) {
        super(message);
        this.code = code;
    }

    /** As a form error. */
    public FormError a() {
        return new FormError(code, getMessage());
    }
}
