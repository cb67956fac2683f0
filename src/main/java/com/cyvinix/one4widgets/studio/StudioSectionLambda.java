/*
 * Replays one of two editor composables with a new Composer, using the document, editor view model
 * and callback saved at construction. Variant 0 shows the block library, and any other variant
 * shows the document editor.
 */
package com.cyvinix.one4widgets.studio;

public final class StudioSectionLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    // Selects which composable this restart lambda calls again.
    public final int variant;
    public final WidgetDocument document;
    public final StudioEditorViewModel widgetState;
    public final StudioEditorCallback selection;
    /**
     * Saved changed flags; each replay ORs 1 into them and passes the result through
     * updateChangedFlags.
     */
    public final int changedFlags;

    public StudioSectionLambda(WidgetDocument widgetDocument, StudioEditorViewModel editorState, StudioEditorCallback studioEditorCallback, int changed, int variant) {
        super(2);
        this.variant = variant;
        this.document = widgetDocument;
        this.widgetState = editorState;
        this.selection = studioEditorCallback;
        this.changedFlags = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int variant = this.variant;
        // Because the cast happens before the switch, a wrong Composer type fails for every
        // variant.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        ((Number) p2).intValue();
        switch (variant) {
            case 0:
                int iUpdateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                StudioEditorHelpers.BlockLibrary(this.document, this.widgetState, this.selection, composer, iUpdateChangedFlags);
                return kotlin.Unit.INSTANCE;
            default:
                int iUpdateChangedFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                StudioEditorHelpers.showDocumentEditor(this.document, this.widgetState, this.selection, composer, iUpdateChangedFlags2);
                return kotlin.Unit.INSTANCE;
        }
    }
}
