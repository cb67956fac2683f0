/*
 * Hides one accent from the accent grid. On click it adds $expandedRow to the stored hidden set
 * and writes the set back as a comma-separated string under hidden_accents. It then rebuilds the
 * grid with populateAccentGrid.
 */
package app.widget;

import app.widget3.WidgetTheme;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.GridLayout;

import java.util.LinkedHashSet;

public final class HideAccentListener implements DialogInterface.OnClickListener {
    public final float $density;
    public final int $prefCols;
    public final int $prefRows;
    public final int $expandedRow;
    public final int $expandedColumn;
    public final CustomizeFragment $helper;
    public final View $rootView;
    public final com.google.android.material.bottomsheet.BottomSheetDialog $sheet;
    public final Context $ctx;
    public final GridLayout $grid;

    public HideAccentListener(float f, int i, int i2, int i3, int i4, CustomizeFragment customizeFragment, Context context, View view, GridLayout gridLayout, com.google.android.material.bottomsheet.BottomSheetDialog sheet) {
        super();
        ThreadLocal threadLocal = WidgetTheme.currentWidgetId;
        this.$density = f;
        this.$expandedRow = i;
        this.$expandedColumn = i2;
        this.$prefRows = i3;
        this.$prefCols = i4;
        this.$helper = customizeFragment;
        this.$rootView = view;
        this.$sheet = sheet;
        this.$ctx = context;
        this.$grid = gridLayout;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ThreadLocal threadLocal = WidgetTheme.currentWidgetId;
        // plus returns a new insertion-ordered set, and adding a value already present leaves it
        // unchanged. For example, {3, 7} plus 5 gives 3,7,5, and {3, 7} plus 7 gives 3,7.
        java.util.Set hidden = kotlin.collections.SetsKt.plus(WidgetTheme.getHiddenAccents(this.$ctx), this.$expandedRow);
        // A limit of -1 means no truncation, so every hidden value is written.
        this.$ctx.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE).edit().putString("hidden_accents", kotlin.collections.CollectionsKt.joinToString(hidden, ",", "", "", -1, "...", null)).apply();
        // $expandedColumn goes in the second position here, right after density.
        CustomizeFragment.populateAccentGrid(this.$density, this.$expandedColumn, this.$prefRows, this.$prefCols, this.$helper, this.$ctx, this.$rootView, this.$grid, this.$sheet);
    }
}
