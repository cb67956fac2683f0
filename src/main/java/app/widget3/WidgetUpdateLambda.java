/*
 * Callback that receives a picked color. It stores the color under the slot's key in the shared
 * settings map, rebuilds the color rows from that map and reapplies the settings to the preview.
 * Rows and preview thus always reflect the map after the write.
 */
package app.widget3;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.LinkedHashMap;
import java.util.List;

import app.widget.ui.WidgetInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class WidgetUpdateLambda extends Lambda implements Function1 {
    public final LinkedHashMap settings;

    public final WidgetSlot slot;

    public final LinearLayout rowContainer;

    public final List rows;

    public final Context context;

    public final float scale;

    public final WidgetInfo widget;

    public final FrameLayout preview;

    public final Ref.IntRef primaryIndex;

    public final Ref.IntRef secondaryIndex;

    public WidgetUpdateLambda(LinkedHashMap linkedHashMap, WidgetSlot slot, LinearLayout linearLayout, List list, Context context, float scale, WidgetInfo widgetInfo, FrameLayout frameLayout, Ref.IntRef primaryIndex, Ref.IntRef secondaryIndex) {
        // 1 is the arity passed to Kotlin's Lambda base, matching Function1.
        super(1);
        this.settings = linkedHashMap;
        this.slot = slot;
        this.rowContainer = linearLayout;
        this.rows = list;
        this.context = context;
        this.scale = scale;
        this.widget = widgetInfo;
        this.preview = frameLayout;
        this.primaryIndex = primaryIndex;
        this.secondaryIndex = secondaryIndex;
    }

    @Override
    public final Object invoke(Object p0) {
        // Any Number is accepted and narrowed by intValue. A Long 4279312947 (0xFF112233) is
        // stored as the int -15654349.
        Number num = (Number) p0;
        // Putting a key again replaces its value but keeps its place in the LinkedHashMap's
        // iteration order.
        this.settings.put(this.slot.key, Integer.valueOf(num.intValue()));
        LinkedHashMap linkedHashMap = this.settings;
        Ref.IntRef primaryIndex = this.primaryIndex;
        Ref.IntRef secondaryIndex = this.secondaryIndex;
        // The rows are rebuilt before the preview update, and both read the map just changed.
        WidgetStyles.populateColorRows(this.rowContainer, this.rows, linkedHashMap, this.context, this.scale, this.widget, this.preview, primaryIndex, secondaryIndex);
        WidgetStyles.applyWidgetSettings(this.context, this.widget, this.settings, this.preview, this.primaryIndex, this.secondaryIndex);
        // Unit is returned as the Function1 result; callers get no value.
        return Unit.INSTANCE;
    }
}
