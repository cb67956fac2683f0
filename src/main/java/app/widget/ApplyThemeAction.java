/*
 * Zero-argument callback that saves a theme mode through CustomizeFragment.saveThemeMode. It
 * passes the context, the fragment, the root view, the sheet and the mode key captured at
 * construction.
 */
package app.widget;

import app.widget3.WidgetTheme;

import android.content.Context;
import android.view.View;

public final class ApplyThemeAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final int $modeKey;
    public final Context $ctx;
    public final CustomizeFragment $helper;
    public final View $rootView;
    public final com.google.android.material.bottomsheet.BottomSheetDialog $sheet;

    /**
     * The first int is the mode key and the last int is the variant, so the parameter positions
     * differ from the field order.
     */
    public ApplyThemeAction(int i, Context context, CustomizeFragment customizeFragment, View view, com.google.android.material.bottomsheet.BottomSheetDialog sheet, int i2) {
        super(0);
        this.variant = i2;
        ThreadLocal threadLocal = WidgetTheme.currentWidgetId;
        this.$modeKey = i;
        this.$ctx = context;
        this.$helper = customizeFragment;
        this.$rootView = view;
        this.$sheet = sheet;
    }

    @Override
    public Object invoke() {
        // Returned from every branch so the Kotlin caller receives Unit.
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The 0 case and the default case make the same call, so the variant does not change what
        // is saved.
        int i = this.variant;
        com.google.android.material.bottomsheet.BottomSheetDialog sheet = this.$sheet;
        View view = this.$rootView;
        CustomizeFragment customizeFragment = this.$helper;
        Context context = this.$ctx;
        switch (i) {
            case 0: {
                ThreadLocal threadLocal = WidgetTheme.currentWidgetId;
                CustomizeFragment.saveThemeMode(context, customizeFragment, view, sheet, this.$modeKey);
                return unit;
            }
            default: {
                ThreadLocal threadLocal = WidgetTheme.currentWidgetId;
                CustomizeFragment.saveThemeMode(context, customizeFragment, view, sheet, this.$modeKey);
                return unit;
            }
        }
    }
}
