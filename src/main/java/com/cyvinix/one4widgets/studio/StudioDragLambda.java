package com.cyvinix.one4widgets.studio;

/**
 * Adds a drag distance to the stage share as a fraction of the stage's size: the drag in px over
 * the density (sizeProvider) is dp, and over minStep, the stage's size in dp, a fraction.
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
        // A drag of 60 px at density 2 is 30 dp; on a stage of 300 dp (minStep) it adds 0.1, the
        // same delta / size in px as the editor's divider (StudioEditorHelpers) adds.
        float size = fFloatValue / this.sizeProvider.getDensity();
        float step = this.minStep;
        // The size is taken as at least 1, as the divider's is.
        this.sliderState.setStageShare(stageShare + (size / (step < 1.0f ? 1.0f : step)), false);
        return kotlin.Unit.INSTANCE;
    }
}
