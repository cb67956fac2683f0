/*
 * A function from a size value to RemoteViews that chooses between one layout and a
 * landscape/portrait pair. It compares the width-to-height ratios of the two size pairs. If the
 * ratios differ, it builds views for each pair at half the incoming value and joins them with the
 * two-view RemoteViews constructor. Otherwise it builds one view from the fallback size at the
 * full value. Every other input passes straight through to StudioWidgetManager.buildWidgetViews.
 */
package com.cyvinix.one4widgets.studio;

import android.content.Context;
import android.widget.RemoteViews;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;

public final class WidgetLayoutChooser extends Lambda implements Function1 {
    public final Pair portrait;
    public final Pair landscape;
    public final float fallbackWidth;
    public final float fallbackHeight;
    public final WidgetDocument document;
    public final WidgetDocument secondaryDocument;
    public final float scale;
    public final Context context;
    public final DataSnapshot renderer;
    public final boolean isAnimated;
    public final boolean isCompact;
    public final int widgetId;

    public WidgetLayoutChooser(Pair pair2, Pair pair22, float f, float f2, WidgetDocument widgetDocument, WidgetDocument widgetDocument2, float f3, Context context, DataSnapshot dataSnapshot, boolean z, boolean z2, int i) {
        super(1);
        this.portrait = pair2;
        this.landscape = pair22;
        this.fallbackWidth = f;
        this.fallbackHeight = f2;
        this.document = widgetDocument;
        this.secondaryDocument = widgetDocument2;
        this.scale = f3;
        this.context = context;
        this.renderer = dataSnapshot;
        this.isAnimated = z;
        this.isCompact = z2;
        this.widgetId = i;
    }

    @Override
    public final Object invoke(Object obj) {
        float floatValue = ((Number) obj).floatValue();
        Pair pair2 = this.portrait;
        Intrinsics.checkNotNullParameter(pair2, "portrait");
        Pair pair22 = this.landscape;
        Intrinsics.checkNotNullParameter(pair22, "landscape");
        float floatValue2 = ((Number) pair2.getFirst()).floatValue();
        float floatValue3 = ((Number) pair2.getSecond()).floatValue();
        // Heights below 1 are raised to 1 so the ratio never divides by zero. A height of 0.5
        // counts as 1.
        if (floatValue3 < 1.0f) {
            floatValue3 = 1.0f;
        }
        float f = floatValue2 / floatValue3;
        float floatValue4 = ((Number) pair22.getFirst()).floatValue();
        float floatValue5 = ((Number) pair22.getSecond()).floatValue();
        // The same clamp applies to the landscape pair. For example, portrait 200×400 gives 0.5
        // and landscape 400×200 gives 2.0.
        float f2 = floatValue4 / (floatValue5 < 1.0f ? 1.0f : floatValue5);
        // Aspect ratios differ by more than 2%: build separate landscape and portrait views.
        if (Math.abs(f - f2) > Math.max(f, f2) * 0.02f) {
            // In the example, |0.5 − 2.0| = 1.5 exceeds 0.04 (2% of 2.0), so both views are built,
            // each at half the value. With 100×200 against 101×200 the ratios are 0.5 and 0.505,
            // and 0.005 is under 0.0101, so a single view is used.
            float f3 = floatValue * 0.5f;
            RemoteViews buildWidgetViews = StudioWidgetManager.buildWidgetViews(this.document, this.secondaryDocument, this.scale, this.context, this.renderer, this.isAnimated, this.isCompact, this.widgetId, pair22, f3);
            // Android's two-view RemoteViews constructor takes the landscape views first and the
            // portrait views second, and the host picks one by orientation. The order of these
            // arguments must match.
            return new RemoteViews(buildWidgetViews, StudioWidgetManager.buildWidgetViews(this.document, this.secondaryDocument, this.scale, this.context, this.renderer, this.isAnimated, this.isCompact, this.widgetId, pair2, f3));
        }
        // When the ratios are nearly equal, both pairs are ignored and the fallback width and
        // height are used with the full value.
        return StudioWidgetManager.buildWidgetViews(this.document, this.secondaryDocument, this.scale, this.context, this.renderer, this.isAnimated, this.isCompact, this.widgetId, new Pair(Float.valueOf(this.fallbackWidth), Float.valueOf(this.fallbackHeight)), floatValue);
    }
}
