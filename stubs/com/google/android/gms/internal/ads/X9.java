package com.google.android.gms.internal.ads;

/**
 * Stand-in for a class of the ad SDK (com.google.android.gms.internal.ads, not served) that the
 * app's app/widget/render/SettingsUpdater names (nothing constructs SettingsUpdater).
 * A request message (protobuf lite) whose I(...) sets its M9 settings.
 * Only the members the app calls; the ads SDK is never started, so nothing here does real work.
 */
public class X9 {
    private M9 settings;

    public void I(M9 value) {
        settings = value;
    }
}
