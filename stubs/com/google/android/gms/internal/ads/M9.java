package com.google.android.gms.internal.ads;

/**
 * Stand-in for a class of the ad SDK (com.google.android.gms.internal.ads, not served) that the
 * app's app/widget/render/SettingsUpdater names (nothing constructs SettingsUpdater).
 * A settings message (protobuf lite) holding an enabled flag and a mode; A() makes its builder.
 * Only the members the app calls; the ads SDK is never started, so nothing here does real work.
 */
public class M9 {
    private boolean enabled;
    private int mode;

    public static fL A() {
        return new fL(new M9());
    }

    public boolean z() {
        return enabled;
    }

    public void B(boolean value) {
        enabled = value;
    }

    public void C(int value) {
        mode = value;
    }
}
