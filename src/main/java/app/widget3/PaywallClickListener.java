/*
 * Click handler for one selectable option. A locked option only opens PaywallActivity. An unlocked
 * one stores its position in the shared primaryIndex, refreshes the labels and reapplies the
 * settings to the preview. The IntRef holders are shared with the other click listeners, so every
 * listener reads and writes one current selection.
 */
package app.widget3;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.cyvinix.one4widgets.PaywallActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.widget.ui.WidgetInfo;
import kotlin.jvm.internal.Ref;

public final class PaywallClickListener implements View.OnClickListener {
    public final boolean locked;

    public final Context context;

    /**
     * Shared mutable holder; writes here are seen by every listener holding the same IntRef.
     */
    public final Ref.IntRef primaryIndex;

    public final int position;

    public final ArrayList labels;

    public final int labelValue;

    public final WidgetInfo widget;

    public final LinkedHashMap settings;

    public final FrameLayout preview;

    public final Ref.IntRef secondaryIndex;

    public PaywallClickListener(boolean locked, Context context, Ref.IntRef primaryIndex, int position, ArrayList arrayList, int labelValue, WidgetInfo widgetInfo, LinkedHashMap linkedHashMap, FrameLayout frameLayout, Ref.IntRef secondaryIndex) {
        this.locked = locked;
        this.context = context;
        this.primaryIndex = primaryIndex;
        this.position = position;
        this.labels = arrayList;
        this.labelValue = labelValue;
        this.widget = widgetInfo;
        this.settings = linkedHashMap;
        this.preview = frameLayout;
        this.secondaryIndex = secondaryIndex;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.context;
        Ref.IntRef primaryIndex = this.primaryIndex;
        ArrayList arrayList = this.labels;
        WidgetInfo widgetInfo = this.widget;
        LinkedHashMap linkedHashMap = this.settings;
        Ref.IntRef secondaryIndex = this.secondaryIndex;
        // Returning before any write means a locked tap leaves the selection and preview
        // unchanged.
        if (this.locked) {
            context.startActivity(new Intent(context, PaywallActivity.class));
            return;
        }
        // The index is set before both calls so they read the new selection. Tapping position 2
        // makes the labels and the preview both use 2.
        primaryIndex.element = this.position;
        WidgetStyles.updateSwatchLabels(arrayList, primaryIndex, this.labelValue, context);
        // secondaryIndex is passed as it stands, so the other selection keeps its value.
        WidgetStyles.applyWidgetSettings(context, widgetInfo, linkedHashMap, this.preview, primaryIndex, secondaryIndex);
    }
}
