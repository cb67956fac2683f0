package com.google.android.gms.internal.consent_sdk;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

/*
 * Stand-in for an internal class of the consent SDK (not served). Only the members the app calls.
 */
/**
 * Small holders chosen by kind: 3 tells a dismissed listener (captured) of a form error, 7 holds a
 * binding set once (n) and reads it, 8 holds a form source; 0 is the app module.
 */
public final class x2 {
    public final int kind;
    public final Object captured;
    public Object n;

    public x2(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    public x2(int kind) {
        this(kind, null);
    }

    /** Kind 7: the value of the binding held in n. */
    public Object d() {
        return n instanceof a3_2 ? ((a3_2) n).d() : n;
    }

    /** Kind 3: tells the dismissed listener of the error. */
    public void a(FormError formError) {
        ((ConsentForm.OnConsentFormDismissedListener) captured).onConsentFormDismissed(formError);
    }
}
