/*
 * Handles a tap on one of two display-mode choices in a bottom sheet. It saves the choice under
 * the simple name of the widget's provider class, closes the sheet, and then shows the pin dialog
 * for the widget. Kind 0 saves "responsive", and any other kind saves "fixed".
 */
package app.catalog;

import android.content.Context;
import android.view.View;

import app.widget2.WidgetHelper;
import app.widget.ui.WidgetInfo;
import app.widget3.WidgetModeKt;

import java.util.Set;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.jvm.internal.Intrinsics;

public final class PresetClickListener implements View.OnClickListener {
    public final int kind;
    public final Context context;
    public final WidgetInfo widget;

    public final BottomSheetDialog sheet;

    public PresetClickListener(Context context, WidgetInfo widget, BottomSheetDialog bottomSheet, int kind) {
        this.kind = kind;
        this.context = context;
        this.widget = widget;
        this.sheet = bottomSheet;
    }

    @Override
    public final void onClick(View view) {
        BottomSheetDialog dialog = this.sheet;
        WidgetInfo widgetInfo = this.widget;
        Context context = this.context;
        switch (this.kind) {
            case 0:
                // Throws at once if the widget or the sheet was stored as null, before any mode is
                // saved.
                Intrinsics.checkNotNullParameter(widgetInfo, "$widget");
                Intrinsics.checkNotNullParameter(dialog, "$sheet");
                Set set = WidgetModeKt.aspectLockedWidgets;
                WidgetModeKt.saveDisplayMode(context, widgetInfo.providerClass.getSimpleName(), "responsive");
                // The sheet is dismissed before the pin dialog opens with the same context.
                dialog.dismiss();
                WidgetHelper.showWidgetPinDialog(context, widgetInfo);
                return;
            default:
                Intrinsics.checkNotNullParameter(widgetInfo, "$widget");
                Intrinsics.checkNotNullParameter(dialog, "$sheet");
                Set lockedWidgets = WidgetModeKt.aspectLockedWidgets;
                WidgetModeKt.saveDisplayMode(context, widgetInfo.providerClass.getSimpleName(), "fixed");
                dialog.dismiss();
                WidgetHelper.showWidgetPinDialog(context, widgetInfo);
                return;
        }
    }
}
