package com.google.android.gms.internal.ads;

import java.lang.reflect.Constructor;

/**
 * Stand-in for a class of the ad SDK (com.google.android.gms.internal.ads, not served) that the
 * app's merged classes (app.adapter.MultiTypeHolder, MultiRoleAdapter, app.state.StateHolder) name.
 * A lazy loader of an optional extractor extension. Only the members the app calls; the ads SDK is never started, so nothing here does real work.
 */
public class L0_2 {
    /** The extension's extractor constructor; the extension is never on the class path here. */
    public Constructor<?> a() throws ClassNotFoundException {
        throw new ClassNotFoundException("ad SDK extension");
    }
}
