package com.google.android.gms.internal.ads;

/**
 * Stand-in for a class of the ad SDK (com.google.android.gms.internal.ads, not served) that the
 * app's app/widget/render/SettingsUpdater names (nothing constructs SettingsUpdater).
 * A callback that updates a request builder (W9). Only the members the app calls.
 */
public interface Z8_2 {
    void a(W9 request);
}
