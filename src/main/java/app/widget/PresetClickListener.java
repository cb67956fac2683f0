/*
 * Click handler for two kinds of customize choices, picked by which constructor built it. The
 * first constructor sets mode 0: it stores a gradient preset and then saves background style 4.
 * The second sets mode 1: it stores a corner style and restyles the chip row. In both, data holds
 * whatever that mode needs, and flag controls whether a locked choice is allowed or sends the user
 * to the paywall.
 */
package app.widget;

import app.widget3.WidgetRefresher2;
import app.widget3.WidgetTheme;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cyvinix.one4widgets.R;

import java.util.ArrayList;

public final class PresetClickListener implements View.OnClickListener {
    public final int mode;
    public final boolean flag;
    public final Context context;
    public final int index;
    public final com.google.android.material.bottomsheet.BottomSheetDialog sheet;
    public final CustomizeFragment owner;
    /**
     * Holds the root View in mode 0 and the list of (value, chip) pairs in mode 1. onClick casts
     * it according to mode.
     */
    public final Object data;

    public PresetClickListener(int index, CustomizeFragment owner, Context context, View rootView, com.google.android.material.bottomsheet.BottomSheetDialog sheet, boolean confirmed) {
        super();
        this.mode = 0;
        this.flag = confirmed;
        this.context = context;
        this.index = index;
        this.sheet = sheet;
        this.owner = owner;
        this.data = rootView;
    }

    public PresetClickListener(int index, boolean confirmed, com.google.android.material.bottomsheet.BottomSheetDialog sheet, CustomizeFragment owner, Context context, ArrayList chipViews) {
        super();
        this.mode = 1;
        this.index = index;
        this.flag = confirmed;
        this.sheet = sheet;
        this.owner = owner;
        this.context = context;
        this.data = chipViews;
    }

    @Override
    public final void onClick(View v) {
        boolean flag = this.flag;
        int index = this.index;
        Object data = this.data;
        Context context = this.context;
        CustomizeFragment owner = this.owner;
        com.google.android.material.bottomsheet.BottomSheetDialog sheet = this.sheet;
        switch (mode) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sheet, "$sheet");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
                View rootView = (View) data;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rootView, "$rootView");
                if (flag) {
                    // The index is clamped to the valid range of gradientBackgrounds. With 8
                    // gradients, 10 is stored as 7 and -1 as 0.
                    context.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE).edit().putInt("gradient_preset", kotlin.ranges.RangesKt.coerceIn(index, 0, WidgetTheme.gradientBackgrounds.length - 1)).apply();
                    // The custom background colour is reset to 0 before saveBgStyle runs, so the
                    // preset is saved together with a cleared custom colour.
                    WidgetTheme.setCustomBackgroundColor(context, 0);
                    CustomizeFragment.saveBgStyle(context, owner, rootView, sheet, 4);
                } else {
                    sheet.dismiss();
                    owner.openPaywall();
                }
                break;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sheet, "$sheet");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
                ArrayList arrayList = (ArrayList) data;
                // Index 0 is always allowed. Any other corner style needs flag, otherwise the
                // sheet closes and the paywall opens.
                if (index != 0 && !flag) {
                    sheet.dismiss();
                    owner.openPaywall();
                } else {
                    // Unlike the gradient preset, corner_style is stored without clamping.
                    context.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE).edit().putInt("corner_style", index).apply();
                    WidgetRefresher2.scheduleRefreshOnce(context);
                    // Each pair links a corner value to its chip. Only chips whose value equals
                    // index get the selected drawable and white text. All others get the plain
                    // chip and the secondary text colour.
                    for (kotlin.Pair pair : (ArrayList<kotlin.Pair>) arrayList) {
                        int intValue = ((Number) pair.getFirst()).intValue();
                        TextView chip = (TextView) pair.getSecond();
                        boolean selected = intValue == index;
                        chip.setBackgroundResource(selected ? R.drawable.deco_chip_selected : R.drawable.deco_chip);
                        chip.setTextColor(selected ? android.graphics.Color.WHITE : context.getColor(R.color.text_secondary));
                    }
                }
        }
    }
}
