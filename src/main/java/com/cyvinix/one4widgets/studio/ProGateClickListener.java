/*
 * Click listener for a bottom-sheet button that acts only while the shared flag is unset: it then
 * reads the studio extra-slot count from the rewarded_widget_access preferences, clamped to 0..3,
 * before the gated branch. The views, status text, label, sheet and both flags are captured at
 * construction, so each click works on the same objects the sheet was built with.
 */
package com.cyvinix.one4widgets.studio;

import android.view.View;
import android.widget.TextView;
import com.google.android.gms.internal.consent_sdk.Y0_2;
import U6.ConsentFormLoader;
import app.results.ResultCallback;
import app.shared.SetBuilder;
import consent.ConsentAction;

public final class ProGateClickListener implements View.OnClickListener {

    /**
     * flag and rewardFlag are Ref.BooleanRef holders, so writes made through the same holder by
     * other lambdas are seen here, and writes made here are seen by them.
     */
    public final kotlin.jvm.internal.Ref.BooleanRef flag;
    public final StudioEditorActivity activity;
    public final View firstView;
    public final View secondView;
    public final TextView statusText;
    public final String label;
    public final com.google.android.material.bottomsheet.BottomSheetDialog sheet;
    public final kotlin.jvm.internal.Ref.BooleanRef rewardFlag;

    public ProGateClickListener(kotlin.jvm.internal.Ref.BooleanRef flag, StudioEditorActivity activity, View firstView, View secondView, TextView statusText, String label, com.google.android.material.bottomsheet.BottomSheetDialog sheet, kotlin.jvm.internal.Ref.BooleanRef rewardFlag) {
        this.flag = flag;
        this.activity = activity;
        this.firstView = firstView;
        this.secondView = secondView;
        this.statusText = statusText;
        this.label = label;
        this.sheet = sheet;
        this.rewardFlag = rewardFlag;
    }

    @Override
    public final void onClick(View view) {
        kotlin.jvm.internal.Ref.BooleanRef flag = this.flag;
        StudioEditorActivity activity = this.activity;
        String label = this.label;
        com.google.android.material.bottomsheet.BottomSheetDialog sheet = this.sheet;
        // Throws if sheet is null, before any flag is read.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sheet, "$sheet");
        kotlin.jvm.internal.Ref.BooleanRef rewardFlag = this.rewardFlag;
        // While flag is set, the click is ignored entirely.
        if (!flag.element) {
            activity.getSharedPreferences("pro_data", 0).getBoolean("is_pro", false);
            // coerceIn bounds the stored count; for example, 5 reads as 3 and -2 as 0, and a
            // missing key reads as 0.
            int extraSlots = kotlin.ranges.RangesKt.coerceIn(activity.getSharedPreferences("rewarded_widget_access", 0).getInt("studio_extra_slots", 0), 0, 3);
            // The stored pro flag is not used; this condition is always false.
            if (1 == 0 && extraSlots < 3) {
                TextView statusText = this.statusText;
                View firstView = this.firstView;
                View secondView = this.secondView;
                StudioPanels.updateUnlockState(flag, firstView, secondView, statusText, label, sheet, true);
                StudioLambdaFunction studioLambdaFunction = StudioLambdaFunction.GRANT_EXTRA_SLOT;
                StudioPreviewLambda2 previewLambda = new StudioPreviewLambda2(activity, flag, firstView, secondView, statusText, label, sheet);
                StudioActionLambda2 actionLambda = new StudioActionLambda2(11, activity, rewardFlag, sheet);
                ConsentAction consentRequest = new ConsentAction(activity, studioLambdaFunction, previewLambda, actionLambda, 1);
                Y0_2 consentInformation = SetBuilder.build(activity);
                consentInformation.c(activity, new ResultCallback(7), new ConsentFormLoader(activity, consentInformation, consentRequest, previewLambda, 0), new ConsentFormLoader(activity, consentInformation, consentRequest, previewLambda, 1));
            }
        }
    }
}
