/*
 * A single Function1 whose behaviour is picked by variant. Variants 0, 1 and 2 take a StudioBounds
 * and return, as a Float, the start, centre or end on the axis across the horizontal flag: y and
 * height when horizontal is true, x and width otherwise. Any other variant takes a semantics
 * receiver and writes the flag as its selected property.
 */
package com.cyvinix.one4widgets.studio;

public final class BoundsSelector extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    // Selects which value this instance computes.
    public final int variant;
    /**
     * For variants 0 to 2 this chooses the axis. For any other variant it is the value stored as
     * selected.
     */
    public final boolean $horizontal;

    public BoundsSelector(boolean horizontal, int variant) {
        super(1);
        this.variant = variant;
        this.$horizontal = horizontal;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                StudioBounds studioBounds = (StudioBounds) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(studioBounds, "it");
                // Start only. For example, with horizontal true and y 40 this returns 40.
                return Float.valueOf(this.$horizontal ? studioBounds.getY() : studioBounds.getX());
            case 1:
                StudioBounds studioBounds2 = (StudioBounds) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(studioBounds2, "it");
                float start = this.$horizontal ? studioBounds2.getY() : studioBounds2.getX();
                boolean horizontal = this.$horizontal;
                // Centre is the start plus half the extent. For example, y 40 with height 20 gives
                // 20 / 2 + 40 = 50.
                return Float.valueOf((horizontal ? studioBounds2.getHeight() : studioBounds2.getWidth()) / 2 + start);
            case 2:
                StudioBounds studioBounds3 = (StudioBounds) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(studioBounds3, "it");
                boolean horizontal2 = this.$horizontal;
                // End is the start plus the full extent. For example, y 40 with height 20 gives
                // 60.
                return Float.valueOf((horizontal2 ? studioBounds3.getY() : studioBounds3.getX()) + (horizontal2 ? studioBounds3.getHeight() : studioBounds3.getWidth()));
            default:
                androidx.compose.ui.semantics.SemanticsPropertyReceiver receiver = (androidx.compose.ui.semantics.SemanticsPropertyReceiver) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
                // Any variant value outside 0 to 2 lands here, not only 3.
                androidx.compose.ui.semantics.SemanticsPropertiesKt.setSelected(receiver, this.$horizontal);
                return kotlin.Unit.INSTANCE;
        }
    }
}
