package com.google.android.gms.internal.consent_sdk;

/*
 * Stand-in for an internal class of the consent SDK (not served). Only the members the app calls.
 */
/** Success side of a form load: shows the loaded form over the activity, or binds a form service. */
public final class n_2 {
    public final Object first;
    public final Object second;

    public n_2(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
