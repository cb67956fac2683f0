/*
 * Slider callback that writes a new (start, end) Pair into editor.pendingSelection, replacing one
 * end with the slider value and keeping the other end from the captured range.
 */
package com.cyvinix.one4widgets.studio;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SliderRangeUpdater extends Lambda implements Function1 {
    public final int axis;
    public final StudioEditorViewModel editor;
    public final Pair range;

    public SliderRangeUpdater(StudioEditorViewModel studioEditorViewModel, Pair pair, int i) {
        super(1);
        this.axis = i;
        this.editor = studioEditorViewModel;
        this.range = pair;
    }

    @Override
    public final Object invoke(Object obj) {
        // Axis 0 replaces the first value and any other axis replaces the second; the kept end is
        // read from range as captured at construction, not from pendingSelection. For example,
        // range (2.0, 8.0) on axis 1 with value 5 gives (2.0, 5.0).
        switch (this.axis) {
            case 0:
                float fFloatValue = ((Number) obj).floatValue();
                this.editor.pendingSelection.setValue(new Pair(Float.valueOf(fFloatValue), this.range.getSecond()));
                return Unit.INSTANCE;
            default:
                Float fValueOf = Float.valueOf(((Number) obj).floatValue());
                this.editor.pendingSelection.setValue(new Pair(this.range.getFirst(), fValueOf));
                return Unit.INSTANCE;
        }
    }
}
