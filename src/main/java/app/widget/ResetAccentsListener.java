/*
 * Shows every accent again. On click it deletes the hidden_accents preference and rebuilds the
 * accent grid with the captured layout values.
 */
package app.widget;

import app.widget3.WidgetTheme;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.GridLayout;

public final class ResetAccentsListener implements DialogInterface.OnClickListener {
    public final float $density;
    public final int $prefCols;
    public final int $prefRows;
    public final int $accentColor;
    public final CustomizeFragment $helper;
    public final View $rootView;
    public final com.google.android.material.bottomsheet.BottomSheetDialog $sheet;
    public final Context $ctx;
    public final GridLayout $grid;

    /**
     * The first int after density is the accent color, and the next two are rows and columns.
     */
    public ResetAccentsListener(float f, int i, int i2, int i3, CustomizeFragment customizeFragment, Context context, View view, GridLayout gridLayout, com.google.android.material.bottomsheet.BottomSheetDialog sheet) {
        super();
        ThreadLocal threadLocal = WidgetTheme.currentWidgetId;
        this.$density = f;
        this.$accentColor = i;
        this.$prefRows = i2;
        this.$prefCols = i3;
        this.$helper = customizeFragment;
        this.$rootView = view;
        this.$sheet = sheet;
        this.$ctx = context;
        this.$grid = gridLayout;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ThreadLocal threadLocal = WidgetTheme.currentWidgetId;
        // The key is removed rather than set to an empty string, so no hidden set remains at all.
        // The removal takes effect in memory at once, before the grid is rebuilt.
        this.$ctx.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE).edit().remove("hidden_accents").apply();
        CustomizeFragment.populateAccentGrid(this.$density, this.$accentColor, this.$prefRows, this.$prefCols, this.$helper, this.$ctx, this.$rootView, this.$grid, this.$sheet);
    }
}
