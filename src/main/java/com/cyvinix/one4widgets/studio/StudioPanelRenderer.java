package com.cyvinix.one4widgets.studio;

import com.cyvinix.one4widgets.R;

/**
 * Pieces of StudioSections.ShowPicker, the versions dialog: variant 0 is its confirm button (Close,
 * which runs the dialog's dismiss), variant 2 its restart scope (ShowPicker again with the model and
 * dismiss it last ran with).
 */
public final class StudioPanelRenderer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final int changed;
    public final StudioEditorViewModel model;
    public final kotlin.jvm.functions.Function0 dismiss;

    public StudioPanelRenderer(kotlin.jvm.functions.Function0 dismiss, StudioEditorViewModel model) {
        this(model, dismiss, 0, 0);
    }

    public StudioPanelRenderer(StudioEditorViewModel model, kotlin.jvm.functions.Function0 dismiss, int changed, int variant) {
        super(2);
        this.model = model;
        this.dismiss = dismiss;
        this.changed = changed;
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        if (this.variant == 2) {
            StudioSections.ShowPicker(this.model, this.dismiss, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        } else if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            StudioUiGlue.labelButton(this.dismiss, androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_close, composer, 0), composer, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
