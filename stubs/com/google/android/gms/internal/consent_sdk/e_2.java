package com.google.android.gms.internal.consent_sdk;

import javax.inject.Provider;

/*
 * Stand-in for an internal class of the consent SDK (not served). Only the members the app calls.
 */
/** Provider of a form service, made from the app module. */
public final class e_2 implements Provider {
    public final x2 module;
    public final int kind;

    public e_2(x2 module, int kind) {
        this.module = module;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return module;
    }
}
