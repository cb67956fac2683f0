package com.google.android.gms.internal.ads;

/**
 * Stand-in for a class of the ad SDK (com.google.android.gms.internal.ads, not served) that the
 * app's merged classes (app.adapter.MultiTypeHolder, MultiRoleAdapter, app.state.StateHolder) name.
 * An ad error (code m, message n). Only the members the app calls; the ads SDK is never started, so nothing here does real work.
 */
public class dl {
    public final int m;
    public final String n;

    public dl(int code, String message) {
        m = code;
        n = message;
    }

    /** The ad error for a throwable: internal error (code 0). */
    public static dl l(Throwable error) {
        return new dl(0, "Internal error.");
    }
}
