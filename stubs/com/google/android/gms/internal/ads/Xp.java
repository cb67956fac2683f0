package com.google.android.gms.internal.ads;

/**
 * Stand-in for an outline host class of the ad SDK (not served): the app's shrinker placed some of
 * the app's own small string snippets here. Only the members the app calls.
 */
public final class Xp {

    private Xp() {
    }

    // Joins two strings.
    public static String o(String first, String second) {
        return first + second;
    }
}
