package com.cyvinix.one4widgets.studio;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * One restartable body shared by many editor sections. variant selects which section to compose,
 * always with the captured document, node and state. The meaning of a variant is fixed by the
 * switch below, so reordering cases changes which section a caller gets.
 */
public final class InlineEditorLambda extends Lambda implements Function2 {
    public final int variant;
    public final WidgetDocument document;
    public final StudioNode node;
    public final StudioEditorViewModel state;

    public InlineEditorLambda(WidgetDocument document, StudioNode node, StudioEditorViewModel state, int changed,
                              int variant) {
        super(2);
        this.variant = variant;
        this.document = document;
        this.node = node;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        switch (variant) {
            case 0: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(585);
                StudioNode node = this.node;
                StudioEditorHelpers.propertiesSection(document, node, state, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(585);
                StudioNode node = this.node;
                StudioEditorHelpers.contentSection(document, node, state, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(585);
                StudioNode node = this.node;
                StudioEditorHelpers.appearanceSection(document, node, state, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 3: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(585);
                StudioNode node = this.node;
                StudioEditorHelpers.appearanceSection(document, node, state, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 4: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(585);
                StudioNode node = this.node;
                StudioEditorHelpers.appearanceSection(document, node, state, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 5: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(585);
                StudioNode node = this.node;
                StudioEditorHelpers.actionSection(document, node, state, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 6: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(585);
                StudioNode node = this.node;
                StudioStyleApplier.styleSection(document, node, state, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 7: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(585);
                StudioNode node = this.node;
                StudioStyleApplier.styleSection(document, node, state, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 8: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(585);
                StudioNode node = this.node;
                StudioStyleApplier.effectsSection(document, node, state, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 9: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(585);
                StudioNode node = this.node;
                StudioPanels.positionPanel(document, node, state, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 10: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(585);
                StudioNode node = this.node;
                StudioPanels.sizePanel(document, node, state, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 11: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(585);
                StudioNode node = this.node;
                StudioPanels.paddingPanel(document, node, state, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 12: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(585);
                StudioNode node = this.node;
                StudioPanels.alignmentPanel(document, node, state, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 13: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(585);
                StudioNode node = this.node;
                StudioPanels.backgroundPanel(document, node, state, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 14: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(585);
                StudioNode node = this.node;
                StudioPanels.borderPanel(document, node, state, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 15: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(585);
                StudioNode node = this.node;
                StudioPanels.visibilityPanel(document, node, state, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 16: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(585);
                StudioNode node = this.node;
                StudioPanels.visibilityPanel(document, node, state, composer, changedFlags);
                return Unit.INSTANCE;
            }
            // Any variant not listed above composes the transform panel, including 17 and negative
            // values.
            default: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(585);
                StudioNode node = this.node;
                StudioPanels.transformPanel(document, node, state, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
