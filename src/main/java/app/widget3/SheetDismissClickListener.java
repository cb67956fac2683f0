/*
 * Click handler that requests a pin of the chosen widget provider with the current selections and
 * settings, then closes the bottom sheet.
 */
package app.widget3;

import android.content.Context;
import android.view.View;

import java.util.LinkedHashMap;

import app.widget.ui.WidgetInfo;
import kotlin.jvm.internal.Ref;

public final class SheetDismissClickListener implements View.OnClickListener {
    public final Context context;

    public final WidgetInfo widget;

    public final Ref.IntRef primaryIndex;

    public final Ref.ObjectRef label;

    public final Ref.IntRef secondaryIndex;

    public final LinkedHashMap settings;

    public final com.google.android.material.bottomsheet.BottomSheetDialog sheet;

    public SheetDismissClickListener(Context context, WidgetInfo widgetInfo, Ref.IntRef primaryIndex, Ref.ObjectRef label, Ref.IntRef secondaryIndex, LinkedHashMap linkedHashMap, com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog) {
        this.context = context;
        this.widget = widgetInfo;
        this.primaryIndex = primaryIndex;
        this.label = label;
        this.secondaryIndex = secondaryIndex;
        this.settings = linkedHashMap;
        this.sheet = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.context;
        WidgetInfo widgetInfo = this.widget;
        Ref.IntRef primaryIndex = this.primaryIndex;
        Ref.ObjectRef label = this.label;
        Ref.IntRef secondaryIndex = this.secondaryIndex;
        LinkedHashMap linkedHashMap = this.settings;
        com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog = this.sheet;
        // Both indices and the label are read from their Ref holders at click time, so the latest
        // picks made in the sheet are used. The provider is passed by class name, and 96 is passed
        // as given.
        WidgetHelper.requestPinWidget(context, widgetInfo.providerClass.getName(), primaryIndex.element, (String) label.element, secondaryIndex.element, linkedHashMap, 96);
        // The sheet is dismissed only after requestPinWidget returns.
        bottomSheetDialog.dismiss();
    }
}
