package com.google.android.gms.internal.ads;

import android.content.pm.ApkChecksum;
import android.content.pm.PackageManager;

import java.util.List;

/**
 * Stand-in for the ad SDK's (not served) listener of the app's own package checksums; the SDK's
 * use of them is not part of this app, so the result is dropped.
 */
public final class S6_2 implements PackageManager.OnChecksumsReadyListener {
    public final int kind;
    public final Object target;

    public S6_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onChecksumsReady(List<ApkChecksum> checksums) {
    }
}
