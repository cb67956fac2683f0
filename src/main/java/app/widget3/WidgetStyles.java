/*
 * Builds and refreshes the views of a widget style editor: one tappable row per color slot with a
 * round swatch, swatch and label highlighting for the selected value, and a preview render. Colors
 * live in a map from slot key to int, where 0 means unset. The two IntRef holders carry values
 * shared with the row click listeners and passed on to the preview render.
 */
package app.widget3;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.widget.render.WidgetRenderer;
import app.widget.ui.WidgetInfo;

import com.cyvinix.one4widgets.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public abstract class WidgetStyles {
    public static final Set gradientStyleIds = kotlin.collections.SetsKt.setOf(new Integer[]{2, 3, 4});
    /**
     * Ordered pairs of style id and label resource; -1 is the default-background entry and 0 to 4
     * are the explicit styles.
     */
    public static final List backgroundStyles = kotlin.collections.CollectionsKt.listOf(new kotlin.Pair[]{new kotlin.Pair(-1, Integer.valueOf(R.string.cfg_bg_default)), new kotlin.Pair(0, Integer.valueOf(R.string.widget_bg_filled)), new kotlin.Pair(1, Integer.valueOf(R.string.widget_bg_outline)), new kotlin.Pair(2, Integer.valueOf(R.string.widget_bg_transparent)), new kotlin.Pair(3, Integer.valueOf(R.string.widget_bg_glass)), new kotlin.Pair(4, Integer.valueOf(R.string.widget_bg_gradient))});

    /**
     * Rebuilds the container from scratch on each call, one row per slot in list order, so calling
     * it again after a color change leaves no stale rows.
     */
    public static final void populateColorRows(LinearLayout linearLayout, List list, LinkedHashMap linkedHashMap, Context context, float density, WidgetInfo widgetInfo, FrameLayout frameLayout, kotlin.jvm.internal.Ref.IntRef argHolder, kotlin.jvm.internal.Ref.IntRef argHolder2) {
        int intValue;
        linearLayout.removeAllViews();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            WidgetSlot widgetSlot = (WidgetSlot) it.next();
            // A slot absent from the map reads as 0, meaning unset.
            Integer num = (Integer) linkedHashMap.get(widgetSlot.key);
            if (num != null) {
                intValue = num.intValue();
            } else {
                intValue = 0;
            }
            LinearLayout linearLayout2 = new LinearLayout(context);
            linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout2.setGravity(Gravity.CENTER_VERTICAL);
            // Vertical padding of 10 dp: a density of 2.0 gives 20 px.
            int padding = (int) (10 * density);
            linearLayout2.setPadding(0, padding, 0, padding);
            linearLayout2.setClickable(true);
            // The listener receives the raw stored value, 0 when unset, because the slot default
            // is substituted only later, for drawing.
            linearLayout2.setOnClickListener(new WidgetLayoutClickListener(context, widgetSlot, intValue, linkedHashMap, linearLayout, list, density, widgetInfo, frameLayout, argHolder, argHolder2));
            TextView textView = new TextView(context);
            textView.setText(context.getString(widgetSlot.labelRes));
            textView.setTextColor(context.getColor(R.color.text_primary));
            textView.setTextSize(14.0f);
            // Width 0 with weight 1 lets the label take all the space left after the fixed 26 dp
            // swatch.
            textView.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0f));
            linearLayout2.addView(textView);
            ImageView imageView = new ImageView(context);
            int swatchSize = (int) (26 * density);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(swatchSize, swatchSize));
            GradientDrawable gradientDrawable = new GradientDrawable();
            // Shape 1 is GradientDrawable.OVAL, which makes the swatch round.
            gradientDrawable.setShape(1);
            if (intValue == 0) {
                // Unset slots are drawn in their defaultColor.
                intValue = widgetSlot.defaultColor;
            }
            gradientDrawable.setColor(intValue);
            gradientDrawable.setStroke((int) (1 * density), 864585864);
            imageView.setImageDrawable(gradientDrawable);
            linearLayout2.addView(imageView);
            linearLayout.addView(linearLayout2);
        }
    }

    /**
     * Redraws every swatch. A value of 0 is drawn with a fixed fallback color. Only the entry
     * equal to argHolder.element gets a 2.5 dp ring.
     */
    public static final void updateSwatchPreviews(ArrayList arrayList, kotlin.jvm.internal.Ref.IntRef argHolder, float density, Context context) {
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            kotlin.Pair pair = (kotlin.Pair) it.next();
            int intValue = ((Number) pair.getFirst()).intValue();
            ImageView imageView = (ImageView) pair.getSecond();
            // A new drawable for each swatch on every call clears the ring from whichever swatch
            // was selected before.
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(1);
            int color = -9539974;
            if (intValue != 0) {
                color = intValue;
            }
            gradientDrawable.setColor(color);
            // When several entries hold the selected value, each of them gets the ring.
            if (intValue == argHolder.element) {
                gradientDrawable.setStroke((int) (2.5f * density), context.getColor(R.color.text_primary));
            }
            imageView.setImageDrawable(gradientDrawable);
        }
    }

    /**
     * Highlights labels the same way: an entry equal to argHolder.element gets selectedColor at
     * full opacity, and every other entry gets the primary text color at 60 % alpha.
     */
    public static final void updateSwatchLabels(ArrayList arrayList, kotlin.jvm.internal.Ref.IntRef argHolder, int selectedColor, Context context) {
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            kotlin.Pair pair = (kotlin.Pair) it.next();
            int intValue = ((Number) pair.getFirst()).intValue();
            TextView textView = (TextView) pair.getSecond();
            boolean selected = intValue == argHolder.element;
            textView.setTextColor(selected ? selectedColor : context.getColor(R.color.text_primary));
            textView.setAlpha(selected ? 1.0f : 0.6f);
        }
    }

    /**
     * Publishes the current color map to WidgetRenderer.pendingOverrides as a read-only copy, then
     * redraws frameLayout through renderWidgetDefaults with 64 and the two holder values.
     */
    public static final void applyWidgetSettings(Context context, WidgetInfo widgetInfo, LinkedHashMap linkedHashMap, FrameLayout frameLayout, kotlin.jvm.internal.Ref.IntRef argHolder, kotlin.jvm.internal.Ref.IntRef argHolder2) {
        Set set = WidgetRenderer.capsuleLayouts;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(widgetInfo, "widget");
        WidgetRenderer.pendingOverrides = kotlin.collections.MapsKt.toMap(linkedHashMap);
        // frameLayout must be non-null here; a null fails this check before any render.
        kotlin.jvm.internal.Intrinsics.checkNotNull(frameLayout);
        WidgetRenderer.renderWidgetDefaults(frameLayout, widgetInfo, 64.0f, argHolder.element, argHolder2.element, 0, 0, 0, 0, 0, 0, 0, 0, 0, null, null, 0, 0, 0, false, 2097120);
    }
}
