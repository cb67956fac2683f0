package com.google.android.gms.internal.consent_sdk;

import com.google.android.ump.FormError;

/*
 * Stand-in for an internal class of the consent SDK (not served). Only the members the app calls.
 */
/** A consent form. The stand-in has no form to load, so loading fails. */
public final class k {
    public boolean n;

    /** Loads the form: tells failure that no form is available. */
    public void b(n_2 success, x2 failure) {
        failure.a(new m0_2("No available form can be built.", 3).a());
    }
}
