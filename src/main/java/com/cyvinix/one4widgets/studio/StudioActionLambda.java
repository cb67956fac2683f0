/*
 * Packs several two-argument callbacks into one class, choosing the body by the variant fixed at
 * construction and casting the single captured object to the type that body needs. Variants 0, 1,
 * 2 and 6 draw Compose content from a Composer and change flags. Variant 7 handles a pointer
 * change with a float value. Any other variant, 3 to 5 included, does nothing and returns Unit.
 */
package com.cyvinix.one4widgets.studio;

public final class StudioActionLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    // Selects which of the bodies in invoke runs
    public final int variant;
    /**
     * Its type must match the variant: StudioCheckpoint for 0, AbstractComposeView for 1,
     * PopupLayout for 2, InfiniteTransition for 6 and Ref.FloatRef for 7. A mismatch makes the
     * cast in invoke throw ClassCastException.
     */
    public final Object captured;

    public StudioActionLambda(int variant, Object captured) {
        super(2);
        this.variant = variant;
        this.captured = captured;
    }

    /**
     * Takes the captured object first and the variant last; the middle int is not stored.
     */
    public StudioActionLambda(Object captured, int ignored, int variant) {
        super(2);
        this.variant = variant;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.variant) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) first;
                // Skip when the inputs are unchanged and the composer allows skipping
                if ((((Number) second).intValue() & 11) != 2 || !composer.getSkipping()) {
                    // Example: flags 2 give 2 & 11 = 2, so the body is skipped while the composer
                    // is skipping; flags 3 give 3, so the checkpoint name is drawn.
                    StudioUiGlue.text(((StudioCheckpoint) this.captured).name, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, 131070, composer, 0, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) first;
                ((Number) second).intValue();
                // The incoming int is read but not used; the call always passes androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1)
                // instead.
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                ((androidx.compose.ui.platform.AbstractComposeView) this.captured).Content(composer2, changed);
                return kotlin.Unit.INSTANCE;
            case 2:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) first;
                ((Number) second).intValue();
                int changed2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                ((androidx.compose.ui.window.PopupLayout) this.captured).Content(composer3, changed2);
                return kotlin.Unit.INSTANCE;
            case 6:
                androidx.compose.runtime.Composer composer5 = (androidx.compose.runtime.Composer) first;
                ((Number) second).intValue();
                int changed3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                ((androidx.compose.animation.core.InfiniteTransition) this.captured).run$animation_core_release(composer5, changed3);
                return kotlin.Unit.INSTANCE;
            case 7:
                androidx.compose.ui.input.pointer.PointerInputChange tracker = (androidx.compose.ui.input.pointer.PointerInputChange) first;
                float floatValue = ((Number) second).floatValue();
                // The change is consumed before the float is written to the shared FloatRef, so
                // anything holding the same FloatRef sees the new value.
                tracker.consume();
                ((kotlin.jvm.internal.Ref.FloatRef) this.captured).element = floatValue;
                return kotlin.Unit.INSTANCE;
            default:
                return kotlin.Unit.INSTANCE;
        }
    }
}
