package com.google.android.gms.ads.initialization;

/**
 * Stand-in for the ad SDK's start-up callback (the SDK is not served): told when the SDK has
 * started. Only the members the app calls.
 */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
