package com.cyvinix.one4widgets.studio;

import app.jobs.PlacementLambda;
import app.widget.action.PlaceLambda;
import kotlin.collections.MapsKt;
import constraints.Constraints;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import layout.Measurable;
import layout.MeasureScope;
import layout.Placeable;

/**
 * Measure step for a layout modifier. The total offset is leadingOffset plus spacing, each rounded
 * to pixels. The child is placed through PlacementLambda using the leading offset.
 */
public final class OffsetLayoutMeasure extends Lambda implements Function3 {
    public final float leadingOffset;
    public final float spacing;

    public OffsetLayoutMeasure(float f, float f2) {
        super(3);
        this.leadingOffset = f;
        this.spacing = f2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Placeable placeable;
        MeasureScope measureScope = (MeasureScope) obj;
        Measurable measurable = (Measurable) obj2;
        long j = ((Constraints) obj3).packed;
        Intrinsics.checkNotNullParameter(measureScope, "$this$layout");
        Intrinsics.checkNotNullParameter(measurable, "measurable");
        int roundToPx = measureScope.roundToPx(this.leadingOffset);
        int roundToPx2 = measureScope.roundToPx(this.spacing) + roundToPx;
        // With unbounded width or a zero total offset, the child is measured with the incoming
        // constraints unchanged.
        if (!Constraints.hasBoundedWidth(j) || roundToPx2 == 0) {
            placeable = measurable.measure(j);
        } else {
            // Measure wider by the total offset, then report the width without it.
            int maxWidth = Constraints.maxWidth(j) + roundToPx2;
            int maxHeight = Constraints.maxHeight(j) + roundToPx2;
            // Example: max 100×80 with an offset of 10 gives min width min(110, 90) = 90 and max
            // width 80 + 10 = 90.
            placeable = measurable.measure(Constraints.copy(j, maxWidth > maxHeight ? maxHeight : maxWidth, Constraints.maxHeight(j) + roundToPx2, 0, 0, 12));
            int i = placeable.width - roundToPx2;
            // This clamp makes a child narrower than the offset report width 0 instead of a
            // negative width.
            if (i < 0) {
                i = 0;
            }
            return measureScope.layout(i, placeable.height, MapsKt.emptyMap(), new PlacementLambda(roundToPx, 2, placeable));
        }
        return measureScope.layout(placeable.width, placeable.height, MapsKt.emptyMap(), new PlaceLambda(placeable, 9));
    }
}
