package com.google.android.gms.internal.consent_sdk;

/*
 * Stand-in for an internal class of the consent SDK (not served). Only the members the app calls.
 */
/** Thread checks. */
public final class D_2 {

    /** Checks that the caller runs on the main thread; the stand-in accepts every thread. */
    public static void a() {
    }
}
