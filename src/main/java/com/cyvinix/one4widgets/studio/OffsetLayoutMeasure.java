/*
 * A Compose layout measure step that can widen a child by a leading offset plus spacing and then
 * report a narrower width. It converts both values to pixels in the measure scope. When the width
 * is unbounded or the total is zero, it measures the child normally and places it through
 * PlaceLambda. Otherwise it measures the child at a fixed widened width, subtracts the total from
 * the reported width, and places the child through PlacementLambda with the leading offset.
 */
package com.cyvinix.one4widgets.studio;

import app.jobs.PlacementLambda;
import app.widget.action.PlaceLambda;
import kotlin.collections.MapsKt;
import androidx.compose.ui.unit.Constraints;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;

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
        long j = app.widget.action.StudioContentGlue.constraints((Constraints) obj3);
        Intrinsics.checkNotNullParameter(measureScope, "$this$layout");
        Intrinsics.checkNotNullParameter(measurable, "measurable");
        int roundToPx = StudioJavaGlue.roundToPx(measureScope, this.leadingOffset);
        // The total is spacing plus leading offset, each rounded to pixels on its own. For
        // example, a 4px leading offset and 6px spacing give 10.
        int roundToPx2 = StudioJavaGlue.roundToPx(measureScope, this.spacing) + roundToPx;
        // An unbounded max width cannot be widened, and a zero total would change nothing, so
        // either case takes the plain measure.
        if (!StudioJavaGlue.hasBoundedWidth(j) || roundToPx2 == 0) {
            placeable = StudioJavaGlue.measure(measurable, j);
        } else {
            // Measure wider by the total offset, then report the width without it.
            int maxWidth = StudioJavaGlue.maxWidth(j) + roundToPx2;
            // Example: max 100×80 with an offset of 10 gives min and max width 100 + 10 = 110.
            placeable = StudioJavaGlue.measure(measurable, StudioJavaGlue.copy(j, maxWidth, maxWidth, 0, 0, 12));
            // Clamped at 0, so a child narrower than the total still gets a non-negative width.
            // For example, a 6px child with a 10px total reports 0.
            int i = placeable.getWidth() - roundToPx2;
            if (i < 0) {
                i = 0;
            }
            // PlacementLambda receives only the leading offset, not the sum that includes spacing.
            return measureScope.layout(i, placeable.getHeight(), MapsKt.emptyMap(), new PlacementLambda(roundToPx, 2, placeable));
        }
        // Without widening, the layout reports the child's own measured width and height.
        return measureScope.layout(placeable.getWidth(), placeable.getHeight(), MapsKt.emptyMap(), new PlaceLambda(placeable, 9));
    }
}
