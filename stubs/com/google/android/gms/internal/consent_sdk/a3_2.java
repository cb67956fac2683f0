package com.google.android.gms.internal.consent_sdk;

import javax.inject.Provider;

/*
 * Stand-in for an internal class of the consent SDK (not served). Only the members the app calls.
 */
/** A binding: a value, or one made once by a provider on first use. */
public final class a3_2 {
    private Provider provider;
    private Object value;

    public a3_2(Object value) {
        this.value = value;
    }

    private a3_2(Provider provider, boolean lazy) {
        this.provider = provider;
    }

    /** A binding that makes its value once, on first use. */
    public static a3_2 a(Provider provider) {
        return new a3_2(provider, true);
    }

    /** The bound value. */
    public synchronized Object d() {
        if (provider != null) {
            value = provider.get();
            provider = null;
        }
        return value;
    }
}
