package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.LoadAdError;

/*
 * Stand-in for the ad SDK's rewarded-ad load callback (the SDK is not served). Only the members
 * the app calls.
 */
/** Told whether a rewarded ad loaded. */
public abstract class RewardedAdLoadCallback {
    public void onAdLoaded(RewardedAd ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
