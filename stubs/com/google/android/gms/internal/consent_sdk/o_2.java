package com.google.android.gms.internal.consent_sdk;

import java.util.concurrent.atomic.AtomicReference;

/*
 * Stand-in for an internal class of the consent SDK (not served). Only the members the app calls.
 */
/** Form provider: the form source last received (none in the stand-in) and the form factory. */
public final class o_2 {
    public final AtomicReference c = new AtomicReference();
    public final a3_2 a;

    public o_2(b_2 component) {
        this.a = new a3_2(new c_2(component));
    }
}
