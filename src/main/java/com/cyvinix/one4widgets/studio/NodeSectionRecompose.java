/*
 * Re-runs a StudioSections node section from the node, model, flags and kind stored at
 * construction: invoke takes the composer, derives fresh flags and picks the section by kind,
 * without reading its second argument.
 */
package com.cyvinix.one4widgets.studio;

/**
 * Restart scope of StudioSections' node sections: kind 5 recomposes AlignmentSection, 6
 * FontWeightSection, 7 and 8 HighlightSection, with the node and model they last ran with.
 */
public final class NodeSectionRecompose extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final int changed;
    public final int kind;
    public final StudioEditorViewModel model;
    public final StudioNode node;

    public NodeSectionRecompose(int changed, int kind, StudioEditorViewModel model, StudioNode node) {
        super(2);
        this.changed = changed;
        this.kind = kind;
        this.model = model;
        this.node = node;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // Bit 1 is set on the stored flags before they pass through updateChangedFlags, on every
        // re-run.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        androidx.compose.runtime.Composer current = (androidx.compose.runtime.Composer) composer;
        if (this.kind == 5) {
            StudioSections.AlignmentSection(this.node, this.model, current, flags);
        } else if (this.kind == 6) {
            StudioSections.FontWeightSection(this.node, this.model, current, flags);
        } else {
            StudioSections.HighlightSection(this.node, this.model, current, flags);
        }
        return kotlin.Unit.INSTANCE;
    }
}
