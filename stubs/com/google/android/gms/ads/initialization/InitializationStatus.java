package com.google.android.gms.ads.initialization;

/**
 * Stand-in for the ad SDK's start-up status (the SDK is not served). The app reads nothing from
 * it.
 */
public interface InitializationStatus {
}
