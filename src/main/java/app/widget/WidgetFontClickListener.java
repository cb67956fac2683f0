/*
 * One click handler for many rows of a customize bottom sheet, picked by mode. Modes 0 to 5 and
 * any unlisted mode write a font choice to theme_prefs, schedule one widget refresh, redraw the
 * rows under rootView and close the sheet. Modes 6 to 8 and 9 to 10 hand off to
 * CustomizeFragment.saveThemeMode and saveBgStyle with values 0 to 2 and 0 to 1. The second
 * constructor accepts confirmed but does not store it.
 */
package app.widget;

import app.widget3.WidgetRefresher2;

import android.content.Context;
import android.view.View;

public final class WidgetFontClickListener implements View.OnClickListener {
    public final int mode;
    public final CustomizeFragment fragment;
    public final Context context;
    public final View rootView;
    public final com.google.android.material.bottomsheet.BottomSheetDialog sheet;

    public WidgetFontClickListener(Context context, CustomizeFragment customizeFragment, View rootView, com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet, int mode) {
        this.mode = mode;
        this.context = context;
        fragment = customizeFragment;
        this.rootView = rootView;
        sheet = bottomSheet;
    }

    public WidgetFontClickListener(int mode, CustomizeFragment customizeFragment, Context context, View rootView, com.google.android.material.bottomsheet.BottomSheetDialog sheet, boolean confirmed) {
        this.mode = mode;
        this.context = context;
        fragment = customizeFragment;
        this.rootView = rootView;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // The stored font value is not always equal to the mode. Modes 0 to 3 store 1 to
                // 4, mode 4 stores 6, mode 5 stores 5, and the default stores 0.
                context.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE).edit().putInt("widget_font", 1).apply();
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background. Any later read of theme_prefs in this process sees the new font.
                WidgetRefresher2.scheduleRefreshOnce(context);
                fragment.refreshRows(rootView);
                sheet.dismiss();
                return;
            case 1:
                context.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE).edit().putInt("widget_font", 2).apply();
                WidgetRefresher2.scheduleRefreshOnce(context);
                fragment.refreshRows(rootView);
                sheet.dismiss();
                return;
            case 2:
                context.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE).edit().putInt("widget_font", 3).apply();
                WidgetRefresher2.scheduleRefreshOnce(context);
                fragment.refreshRows(rootView);
                sheet.dismiss();
                return;
            case 3:
                context.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE).edit().putInt("widget_font", 4).apply();
                WidgetRefresher2.scheduleRefreshOnce(context);
                fragment.refreshRows(rootView);
                sheet.dismiss();
                return;
            case 4:
                context.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE).edit().putInt("widget_font", 6).apply();
                WidgetRefresher2.scheduleRefreshOnce(context);
                fragment.refreshRows(rootView);
                sheet.dismiss();
                return;
            case 5:
                context.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE).edit().putInt("widget_font", 5).apply();
                WidgetRefresher2.scheduleRefreshOnce(context);
                fragment.refreshRows(rootView);
                sheet.dismiss();
                return;
            case 6:
                // Modes 6, 7 and 8 map to theme mode 0, 1 and 2. Saving, refreshing and dismissing
                // are left to saveThemeMode.
                CustomizeFragment.saveThemeMode(context, fragment, rootView, sheet, 0);
                return;
            case 7:
                CustomizeFragment.saveThemeMode(context, fragment, rootView, sheet, 1);
                return;
            case 8:
                CustomizeFragment.saveThemeMode(context, fragment, rootView, sheet, 2);
                return;
            case 9:
                // Modes 9 and 10 map to background style 0 and 1. Styles 2 to 4 are handled by
                // ConfirmClickListener and PresetClickListener.
                CustomizeFragment.saveBgStyle(context, fragment, rootView, sheet, 0);
                return;
            case 10:
                CustomizeFragment.saveBgStyle(context, fragment, rootView, sheet, 1);
                return;
            default:
                // Any mode outside 0 to 10, including negative values, falls here and stores font
                // 0.
                context.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE).edit().putInt("widget_font", 0).apply();
                WidgetRefresher2.scheduleRefreshOnce(context);
                fragment.refreshRows(rootView);
                sheet.dismiss();
        }
    }
}
