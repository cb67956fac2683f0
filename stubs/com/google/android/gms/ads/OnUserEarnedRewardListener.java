package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

/*
 * Stand-in for the ad SDK's reward listener (the SDK is not served). Only the members the app calls.
 */
/** Told when the user has watched a rewarded ad through. */
public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem reward);
}
