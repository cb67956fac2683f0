package com.google.android.gms.internal.consent_sdk;

/*
 * Stand-in for an internal class of the consent SDK (not served). Only the members the app calls.
 */
/** Form factory: builds forms from the component it holds. */
public final class c_2 {
    public final b_2 a;

    public c_2(b_2 component) {
        this.a = component;
    }
}
