/*
 * A no-argument action bound to a StudioEditorViewModel and an index. Variant 0 clears the
 * selection and then focuses the index. Any other variant stores the index as the insert position.
 */
package com.cyvinix.one4widgets.studio;

public final class ModelResetAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    // 0 focuses the index, any other value sets it as insert position.
    public final int variant;
    public final StudioEditorViewModel model;
    public final int index;

    public ModelResetAction(StudioEditorViewModel studioEditorViewModel, int index, int variant) {
        super(0);
        this.variant = variant;
        this.model = studioEditorViewModel;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int i = this.index;
        StudioEditorViewModel studioEditorViewModel = this.model;
        switch (this.variant) {
            case 0:
                // The selection is set to null before the focus moves, so both changes happen in
                // this order on every call.
                studioEditorViewModel.setSelection((String) null);
                studioEditorViewModel.setFocusedIndex(i);
                return unit;
            default:
                // The index is boxed to an Integer. Index 0 is passed on like any other position.
                studioEditorViewModel.setInsertIndex(Integer.valueOf(i));
                return unit;
        }
    }
}
