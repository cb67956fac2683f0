package com.google.android.gms.internal.ads;

/**
 * Stand-in for a class of the ad SDK (com.google.android.gms.internal.ads, not served) that
 * app.compose.bridge.ViewAttachListener names. An ad view's web content. Only the members the app
 * calls; the ads SDK is never started, so nothing here does real work.
 */
public class Df {
}
