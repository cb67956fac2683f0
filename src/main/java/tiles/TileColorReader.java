package tiles;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.widget.RemoteViews;

import app.widget3.TileConfig;
import app.widget3.WidgetSlot;

import java.util.List;

/**
 * The bento widgets' per-tile colours (WidgetRenderer3's bento board and bento clock): for a slot key
 * of the provider's colour-configurable slots (TileConfig.getSlotsFor), the colour the user picked for
 * this widget (TileConfig.getSlotColor, 0 = the layout's default colour) is applied to the tile and
 * returned, so that the caller can pick a text colour that reads on it.
 */
public final class TileColorReader {
    public final int widgetId;
    public final Context context;
    public final List<WidgetSlot> slots;

    public TileColorReader(int widgetId, Context context, List<WidgetSlot> slots) {
        this.widgetId = widgetId;
        this.context = context;
        this.slots = slots;
    }

    /**
     * The picked colour of the slot named key, after tinting its tile in views: the slot's tintable
     * shape as the tile's background (API 31+ tint), or for a slot drawn as an image (no shape, an
     * image view such as the bento clock's circle) that image. Null when the slot has no picked
     * colour or the provider no such slot (below API 31 there are no slots), leaving the tile as the
     * layout draws it.
     */
    public Integer readColor(RemoteViews views, String key) {
        for (WidgetSlot slot : this.slots) {
            if (!slot.key.equals(key)) {
                continue;
            }
            int color = TileConfig.getSlotColor(this.widgetId, this.context, slot.key);
            if (color == 0) {
                return null;
            }
            if (slot.shapeRes != 0) {
                views.setInt(slot.viewId, "setBackgroundResource", slot.shapeRes);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    views.setColorStateList(slot.viewId, "setBackgroundTintList", ColorStateList.valueOf(color));
                }
            } else if (slot.imageId != 0) {
                views.setInt(slot.imageId, "setColorFilter", color);
            }
            return color;
        }
        return null;
    }
}
