/*
 * Zero-argument callback that shows a one-item Material dialog with the delete label. Picking that
 * item runs HideAccentListener with the captured grid, layout values and views.
 */
package app.widget;

import app.widget3.WidgetTheme;

import android.content.Context;
import android.view.View;
import android.widget.GridLayout;

import com.cyvinix.one4widgets.R;

public final class DeleteAccentAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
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

    /**
     * Parameters map in order to $expandedRow, $expandedColumn, $prefRows and $prefCols, not in
     * field declaration order.
     */
    public DeleteAccentAction(float f, int i, int i2, int i3, int i4, CustomizeFragment customizeFragment, Context context, View view, GridLayout gridLayout, com.google.android.material.bottomsheet.BottomSheetDialog sheet) {
        super(0);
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
    public Object invoke() {
        com.google.android.material.dialog.MaterialAlertDialogBuilder alertDialogBuilder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(this.$ctx);
        ThreadLocal threadLocal = WidgetTheme.currentWidgetId;
        // The four ints are passed in the order they were received. HideAccentListener's
        // constructor maps that same order to fields of the same names.
        alertDialogBuilder.setItems(new CharSequence[]{this.$helper.getString(R.string.accent_delete)}, new HideAccentListener(this.$density, this.$expandedRow, this.$expandedColumn, this.$prefRows, this.$prefCols, this.$helper, this.$ctx, this.$rootView, this.$grid, this.$sheet));
        alertDialogBuilder.show();
        return kotlin.Unit.INSTANCE;
    }
}
