package com.google.android.gms.internal.ads;

import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;

/**
 * Stand-in for a class of the ad SDK (com.google.android.gms.internal.ads, not served) that the
 * app's merged classes (app.adapter.MultiTypeHolder, MultiRoleAdapter, app.state.StateHolder) name.
 * An EC public key (parameters D, point E). Only the members the app calls; the ads SDK is never started, so nothing here does real work.
 */
public class lJ {
    public Params D;
    /** The public point. */
    public ECPoint E;

    public static class Params {
        public Curve b;
    }

    public static class Curve {
        public ECParameterSpec b;
    }
}
