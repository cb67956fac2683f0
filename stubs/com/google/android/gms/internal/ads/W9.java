package com.google.android.gms.internal.ads;

/**
 * Stand-in for a class of the ad SDK (com.google.android.gms.internal.ads, not served) that the
 * app's app/widget/render/SettingsUpdater names (nothing constructs SettingsUpdater).
 * The builder of X9 (protobuf lite): n is the request being built, b() readies it for a write
 * (copy on write). Only the members the app calls; the ads SDK is never started.
 */
public class W9 {
    public final Object n = new X9();

    public void b() {
    }
}
