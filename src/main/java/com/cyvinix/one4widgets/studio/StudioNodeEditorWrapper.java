/*
 * A Function2 that calls FormulaUtils.nodeEditor again with the captured document, node, editor
 * state, snapshot and callback. It takes the Composer and an ignored int, which is the form
 * Compose uses to restart a composable's scope. Both switch branches run the same code, so variant
 * does not change what is drawn.
 */
package com.cyvinix.one4widgets.studio;

public final class StudioNodeEditorWrapper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final WidgetDocument document;
    public final StudioNode node;
    public final StudioEditorViewModel editorState;
    public final DataSnapshot actions;
    public final StudioEditorCallback onChange;
    public final int flags;

    public StudioNodeEditorWrapper(WidgetDocument document, StudioNode node, StudioEditorViewModel editorState, DataSnapshot actions, StudioEditorCallback onChange, int flags, int variant) {
        super(2);
        this.variant = variant;
        this.document = document;
        this.node = node;
        this.editorState = editorState;
        this.actions = actions;
        this.onChange = onChange;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.variant) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) first;
                ((Number) second).intValue();
                // The lowest bit is set on the captured flags before updateChangedFlags, and the
                // second argument is never used.
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                FormulaUtils.nodeEditor(this.document, this.node, this.editorState, this.actions, this.onChange, composer, changed);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) first;
                ((Number) second).intValue();
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                FormulaUtils.nodeEditor(this.document, this.node, this.editorState, this.actions, this.onChange, composer, changed);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
