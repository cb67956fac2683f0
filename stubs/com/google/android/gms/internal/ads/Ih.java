package com.google.android.gms.internal.ads;

/**
 * Stand-in for a class of the ad SDK (com.google.android.gms.internal.ads, not served) that the
 * app's app/widget/render/SettingsUpdater names (nothing constructs SettingsUpdater).
 * A class whose static field the updater reads before building (the SDK's class initialization).
 * Only the members the app calls; the ads SDK is never started, so nothing here does real work.
 */
public class Ih {
    public static int p0;
}
