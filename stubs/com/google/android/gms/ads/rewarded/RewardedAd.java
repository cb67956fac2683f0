package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/*
 * Stand-in for the ad SDK's rewarded ad (the SDK is not served). Only the members the app calls.
 * Without the SDK no ad can be served: a load fails at once with the SDK's "no fill" code (3), so
 * no reward is ever granted.
 */
/** A full-screen ad that grants a reward when watched through. */
public abstract class RewardedAd {
    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        callback.onAdFailedToLoad(new LoadAdError(3, "No ad to show."));
    }

    public abstract void show(Activity activity, OnUserEarnedRewardListener listener);
}
