package com.cyvinix.one4widgets.studio;

/**
 * Adds a drag distance, as a fraction of the measured size and scaled down by minStep, to the
 * stage share.
 */
public final class StudioDragLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final StudioEditorViewModel sliderState;
    public final androidx.compose.ui.unit.Density sizeProvider;
    public final float minStep;

    public StudioDragLambda(StudioEditorViewModel sliderState, androidx.compose.ui.unit.Density sizeProvider, float minStep) {
        super(2);
        this.sliderState = sliderState;
        this.sizeProvider = sizeProvider;
        this.minStep = minStep;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.ui.input.pointer.PointerInputChange change = (androidx.compose.ui.input.pointer.PointerInputChange) p1;
        float fFloatValue = ((Number) p2).floatValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(change, "change");
        // The change is consumed before the share is adjusted.
        change.consume();
        float stageShare = this.sliderState.getStageShare();
        // With a delta of 30 and a size of 300, this gives 0.1. A minStep of 2 adds 0.05, while a
        // minStep of 0.5 is raised to 1 and adds 0.1.
        float size = fFloatValue / this.sizeProvider.getDensity();
        float step = this.minStep;
        // The divisor is never below 1.
        this.sliderState.setStageShare(stageShare + (size / (step < 1.0f ? 1.0f : step)), false);
        return kotlin.Unit.INSTANCE;
    }
}
