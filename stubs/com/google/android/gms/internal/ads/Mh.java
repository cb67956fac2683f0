package com.google.android.gms.internal.ads;

import android.view.View;

/**
 * Stand-in for a class of the ad SDK (com.google.android.gms.internal.ads, not served) that
 * app.compose.bridge.ViewAttachListener names. The attach handler of an ad view (view, content,
 * reason). Only the members the app calls; the ads SDK is never started, so nothing here does real
 * work.
 */
public class Mh {
    public void r(View view, Df content, int reason) {
    }
}
