package com.google.android.gms.ads.rewarded;

/*
 * Stand-in for the ad SDK's reward (the SDK is not served). Only the members the app calls.
 */
/** The reward a rewarded ad grants. */
public interface RewardItem {
    int getAmount();

    String getType();
}
