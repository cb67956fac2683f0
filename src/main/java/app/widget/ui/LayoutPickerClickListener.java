/*
 * On click, opens the slot color picker for one slot index and hands it a new WidgetLayoutCallback
 * built from the same activity, slot, container, config list and scale.
 */
package app.widget.ui;

import app.widget3.TileConfig;
import app.widget3.WidgetSlot;

import android.view.View;
import android.widget.LinearLayout;

import com.cyvinix.one4widgets.WidgetConfigActivity;

import java.util.List;

public final class LayoutPickerClickListener implements View.OnClickListener
{
    public final WidgetConfigActivity activity;
    public final WidgetSlot items;
    public final int index;
    public final LinearLayout container;
    public final List config;
    /**
     * scale is only forwarded to the callback; nothing here reads it.
     */
    public final float scale;

    public LayoutPickerClickListener(WidgetConfigActivity activity, WidgetSlot items, int index, LinearLayout container, List config, float scale) {
        this.activity = activity;
        this.items = items;
        this.index = index;
        this.container = container;
        this.config = config;
        this.scale = scale;
    }

    @Override
    public final void onClick(final View view) {
        final WidgetConfigActivity widgetConfigActivity = this.activity;
        final WidgetSlot widgetSlot = this.items;
        final List list = this.config;
        // A new callback is made on each click; it holds the same list reference rather than a
        // copy.
        final WidgetLayoutCallback callback = new WidgetLayoutCallback(widgetConfigActivity, widgetSlot, this.container, list, this.scale);
        TileConfig.showSlotColorPicker(widgetConfigActivity, widgetSlot, this.index, callback);
    }
}
