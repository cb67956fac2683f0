package com.google.android.gms.internal.ads;

/**
 * Stand-in for a class of the ad SDK (com.google.android.gms.internal.ads, not served) that the
 * app's app/widget/render/SettingsUpdater names (nothing constructs SettingsUpdater).
 * The builder of M9 (protobuf lite): n is the message being built, b() readies it for a write
 * (copy on write), d() builds it. Only the members the app calls; the ads SDK is never started.
 */
public class fL {
    public final Object n;

    public fL(M9 message) {
        this.n = message;
    }

    public void b() {
    }

    public Object d() {
        return n;
    }
}
