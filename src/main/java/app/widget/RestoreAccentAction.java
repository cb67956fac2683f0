/*
 * Zero-argument callback that opens a one-item Material dialog with the restore label. Choosing
 * that item runs ResetAccentsListener, which clears the hidden accents and rebuilds the grid.
 */
package app.widget;

import app.widget3.WidgetTheme;

import android.content.Context;
import android.view.View;
import android.widget.GridLayout;

import com.cyvinix.one4widgets.R;

public final class RestoreAccentAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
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
     * Parameters map in order to $accentColor, $prefRows and $prefCols, and they are forwarded to
     * ResetAccentsListener in that same order.
     */
    public RestoreAccentAction(float f, int i, int i2, int i3, CustomizeFragment customizeFragment, Context context, View view, GridLayout gridLayout, com.google.android.material.bottomsheet.BottomSheetDialog sheet) {
        super(0);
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
    public Object invoke() {
        com.google.android.material.dialog.MaterialAlertDialogBuilder alertDialogBuilder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(this.$ctx);
        ThreadLocal threadLocal = WidgetTheme.currentWidgetId;
        // Each call to invoke builds and shows a new dialog, so repeated calls open separate
        // dialogs.
        alertDialogBuilder.setItems(new CharSequence[]{this.$helper.getString(R.string.accent_restore)}, new ResetAccentsListener(this.$density, this.$accentColor, this.$prefRows, this.$prefCols, this.$helper, this.$ctx, this.$rootView, this.$grid, this.$sheet));
        alertDialogBuilder.show();
        return kotlin.Unit.INSTANCE;
    }
}
