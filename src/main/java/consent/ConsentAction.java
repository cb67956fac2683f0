package consent;

import android.app.Activity;
import android.content.Context;

import U6.ConsentSuccessHandler;

import ads.AppStartupState;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * What runs once ads may be requested (the consent information is up to date). Kind 1, the unlock
 * sheet's watch-ad button (LocationClickListener): once the ad SDK has started, a rewarded ad is
 * loaded and shown; watching it through gives the activity to reward (NameHolder: the widget is
 * unlocked) and then runs done (the success toast and the sheet's dismissal). A failed load gives
 * its message to failure (ActionCallback: the sheet leaves its loading state).
 */
public final class ConsentAction implements ConsentSuccessHandler {
    /**
     * The rewarded ad unit. The app's own unit ID is not in the tree; this is the ad SDK's
     * documented test unit for rewarded ads (the lead decides).
     */
    public static final String REWARDED_AD_UNIT = "ca-app-pub-3940256099942544/5224354917";

    public final Activity activity;
    public final Function1 reward;
    public final Function1 failure;
    public final Function0 done;
    public final int kind;

    public ConsentAction(Activity activity, Function1 reward, Function1 failure, Function0 done, int kind) {
        this.activity = activity;
        this.reward = reward;
        this.failure = failure;
        this.done = done;
        this.kind = kind;
    }

    @Override
    public void onSuccess() {
        if (kind != 1) {
            throw new IllegalStateException("ConsentAction kind " + kind);
        }
        AppStartupState.whenReady(activity, (Context context) -> {
            loadRewardedAd();
            return Unit.INSTANCE;
        });
    }

    private void loadRewardedAd() {
        Activity activity = this.activity;
        RewardedAd.load(activity, REWARDED_AD_UNIT, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                // A finished or destroyed activity can't show the ad; the sheet went with it.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                ad.show(activity, rewardItem -> {
                    reward.invoke(activity);
                    done.invoke();
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                failure.invoke(error.getMessage());
            }
        });
    }
}
