package com.google.android.gms.internal.ads;

import android.content.Context;

/**
 * Stand-in for a class of the ad SDK (com.google.android.gms.internal.ads, not served) that the
 * app's merged classes (app.adapter.MultiTypeHolder, MultiRoleAdapter, app.state.StateHolder) name.
 * A mediation ad that can be shown. Only the members the app calls; the ads SDK is never started, so nothing here does real work.
 */
public interface Ul {
    /** The ad request's configuration. */
    Nt d();

    /** Shows the loaded mediation ad. */
    void k(boolean flag, Context context, Bk listener) throws Tl;
}
