/*
 * Keeps the four arguments and the flags of one inlineTemplateEditor call so that, when the
 * runtime invokes it with a composer, the same editor call runs again.
 */
package com.cyvinix.one4widgets.studio;

/**
 * The restart scope of InlineEditorKt.inlineTemplateEditor: composes it again with the same
 * arguments when only its own scope is invalidated.
 */
public final class InlineEditorRestart extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final WidgetDocument document;
    public final DataSnapshot data;
    public final StudioValue value;
    public final kotlin.jvm.functions.Function1 onChange;
    /**
     * The changed-flags bitmask of the first call; each restart sets its lowest bit before passing
     * it on.
     */
    public final int changed;

    public InlineEditorRestart(WidgetDocument document, DataSnapshot data, StudioValue value, kotlin.jvm.functions.Function1 onChange, int changed) {
        super(2);
        this.document = document;
        this.data = data;
        this.value = value;
        this.onChange = onChange;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Number) changedArg).intValue();
        // The stored flags go to the editor in place of the invoke argument, with bit 1 added and
        // then passed through updateChangedFlags.
        InlineEditorKt.inlineTemplateEditor(this.document, this.data, this.value, this.onChange, (androidx.compose.runtime.Composer) composer,
                androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
