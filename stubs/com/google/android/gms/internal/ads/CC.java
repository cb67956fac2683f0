package com.google.android.gms.internal.ads;

/**
 * Stand-in for a class of the ad SDK (com.google.android.gms.internal.ads, not served) that the
 * app's merged classes (app.adapter.MultiTypeHolder, MultiRoleAdapter, app.state.StateHolder) name.
 * A list of names (its size and items). Only the members the app calls; the ads SDK is never started, so nothing here does real work.
 */
public class CC {
    /** The size of the list (none: no asset names are known). */
    public int p;

    public Object get(int index) {
        throw new IndexOutOfBoundsException(String.valueOf(index));
    }
}
