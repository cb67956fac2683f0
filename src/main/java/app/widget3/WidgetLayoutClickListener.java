/*
 * Click handler for one color slot. It opens TileConfig's color picker at currentColor and gives
 * it a WidgetUpdateLambda. When a color is picked, that lambda stores it in settings and redraws
 * the rows and preview. The settings map and both index holders are handed on as shared objects,
 * so the picker's result lands in the same state the other listeners use.
 */
package app.widget3;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.LinkedHashMap;
import java.util.List;

import app.widget.ui.WidgetInfo;
import kotlin.jvm.internal.Ref;

public final class WidgetLayoutClickListener implements View.OnClickListener {
    public final Context context;

    public final WidgetSlot slot;

    /**
     * Color value fixed when the listener was built; it is the value the picker opens with.
     */
    public final int currentColor;

    public final LinkedHashMap settings;

    public final LinearLayout rowContainer;

    public final List rows;

    /**
     * Scale factor passed on unchanged to the row rebuild.
     */
    public final float scale;

    public final WidgetInfo widget;

    public final FrameLayout preview;

    public final Ref.IntRef primaryIndex;

    public final Ref.IntRef secondaryIndex;

    public WidgetLayoutClickListener(Context context, WidgetSlot slot, int currentColor, LinkedHashMap linkedHashMap, LinearLayout linearLayout, List list, float scale, WidgetInfo widgetInfo, FrameLayout frameLayout, Ref.IntRef primaryIndex, Ref.IntRef secondaryIndex) {
        this.context = context;
        this.slot = slot;
        this.currentColor = currentColor;
        this.settings = linkedHashMap;
        this.rowContainer = linearLayout;
        this.rows = list;
        this.scale = scale;
        this.widget = widgetInfo;
        this.preview = frameLayout;
        this.primaryIndex = primaryIndex;
        this.secondaryIndex = secondaryIndex;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.context;
        WidgetSlot slot = this.slot;
        LinkedHashMap linkedHashMap = this.settings;
        List list = this.rows;
        WidgetInfo widgetInfo = this.widget;
        Ref.IntRef primaryIndex = this.primaryIndex;
        Ref.IntRef secondaryIndex = this.secondaryIndex;
        Object lock = TileConfig.providerSlots;
        // The callback is built per click and captures the same map, list and Ref holders, not
        // copies of their values. An update it makes is therefore visible to every listener
        // sharing them.
        WidgetUpdateLambda widgetUpdateLambda = new WidgetUpdateLambda(linkedHashMap, slot, this.rowContainer, list, context, this.scale, widgetInfo, this.preview, primaryIndex, secondaryIndex);
        TileConfig.showSlotColorPicker(context, slot, this.currentColor, widgetUpdateLambda);
    }
}
