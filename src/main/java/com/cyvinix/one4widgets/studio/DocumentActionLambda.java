/*
 * Composable block that renders one StudioPanels section for a captured document and editor model,
 * chosen by kind: 0 the alignment section, 1 the component library panel, and any other value the
 * document editor.
 */
package com.cyvinix.one4widgets.studio;

public final class DocumentActionLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final WidgetDocument document;
    public final StudioEditorViewModel model;

    public DocumentActionLambda(int unused, int kind, StudioEditorViewModel model, WidgetDocument widgetDocument) {
        super(2);
        this.kind = kind;
        this.document = widgetDocument;
        this.model = model;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The incoming change flags are read but not forwarded; every branch sends
        // updateChangedFlags(73) instead, so each panel's skipping follows that fixed value rather
        // than the caller's flags.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        switch (this.kind) {
            case 0:
                StudioPanels.showAlignmentSection(this.document, this.model, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(73));
                return kotlin.Unit.INSTANCE;
            case 1:
                StudioPanels.componentLibraryPanel(this.document, this.model, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(73));
                return kotlin.Unit.INSTANCE;
            default:
                StudioPanels.DocumentEditor(this.document, this.model, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(73));
                return kotlin.Unit.INSTANCE;
        }
    }
}
