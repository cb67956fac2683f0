package com.google.android.gms.internal.consent_sdk;

/*
 * Stand-in for an internal class of the consent SDK (not served). Only the members the app calls.
 */
/** A binding of the component that the form registry takes. */
public final class f_2 {
}
