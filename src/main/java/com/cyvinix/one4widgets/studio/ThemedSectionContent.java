/*
 * Composable lambda that renders one of eight editor sections for a single node. The kind chosen
 * at construction picks the section in invoke: 0 align items, 1 justify, 2 clock settings, 3 clear
 * settings, 4 scale editor, 5 alignment, 6 font weight and 7 highlight. Every section gets the
 * same node and view model.
 */
package com.cyvinix.one4widgets.studio;

public final class ThemedSectionContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    /**
     * Values outside 0 to 7 reach the default branch, which renders the highlight section just as
     * 7 does, so a kind of 9 also shows the highlight section.
     */
    public final int kind;
    public final StudioNode node;
    public final StudioEditorViewModel sectionState;

    /**
     * The first argument is not stored; only kind, node and view model are kept.
     */
    public ThemedSectionContent(int unused, int kind, StudioEditorViewModel sectionState, StudioNode node) {
        super(2);
        this.kind = kind;
        this.node = node;
        this.sectionState = sectionState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        // The change argument must be a Number or the cast above throws, yet its value is
        // discarded.
        switch (kind) {
            case 0:
                // The incoming change flags are dropped. Every section gets the fixed value 73
                // through androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags.
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(73);
                StudioEditorHelpers.alignItemsSection(this.node, this.sectionState, composer, changed);
                return kotlin.Unit.INSTANCE;
            case 1:
                int changed1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(73);
                StudioEditorHelpers.justifySection(this.node, this.sectionState, composer, changed1);
                return kotlin.Unit.INSTANCE;
            case 2:
                int changed2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(73);
                // Cases 2 to 4 call StudioPanels and cases 5 onward call StudioSections, while
                // cases 0 and 1 use StudioEditorHelpers.
                StudioPanels.clockSettingsEditor(this.node, this.sectionState, composer, changed2);
                return kotlin.Unit.INSTANCE;
            case 3:
                int changed3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(73);
                StudioPanels.clearSettings(this.node, this.sectionState, composer, changed3);
                return kotlin.Unit.INSTANCE;
            case 4:
                int changed4 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(73);
                StudioPanels.showScaleEditor(this.node, this.sectionState, composer, changed4);
                return kotlin.Unit.INSTANCE;
            case 5:
                int changed5 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(73);
                StudioSections.AlignmentSection(this.node, this.sectionState, composer, changed5);
                return kotlin.Unit.INSTANCE;
            case 6:
                int changed6 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(73);
                StudioSections.FontWeightSection(this.node, this.sectionState, composer, changed6);
                return kotlin.Unit.INSTANCE;
            case 7:
                int changed7 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(73);
                StudioSections.HighlightSection(this.node, this.sectionState, composer, changed7);
                return kotlin.Unit.INSTANCE;
            default:
                int changed8 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(73);
                StudioSections.HighlightSection(this.node, this.sectionState, composer, changed8);
                return kotlin.Unit.INSTANCE;
        }
    }
}
