package com.google.android.gms.internal.consent_sdk;

/*
 * Stand-in for an internal class of the consent SDK (not served). Only the members the app calls.
 */
/** The source of a consent form. */
public final class p_2 {
}
