package com.google.android.gms.internal.consent_sdk;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicReference;

/*
 * Stand-in for an internal class of the consent SDK (not served). Only the members the app calls.
 */
/** Times of the form requests, newest last. */
public final class y_2 {
    public final AtomicReference i = new AtomicReference(new ArrayDeque());
}
