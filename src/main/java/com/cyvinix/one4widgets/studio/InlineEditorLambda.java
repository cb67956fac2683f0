/*
 * A two-argument Compose callback that redraws one section of the studio's node editor, chosen by
 * a stored variant. It holds the document, node and editor view model, and passes all three to the
 * section it picks. invoke reads the composer from its first argument and discards the second.
 * Each branch then calls its section with flags from RecomposeScopeImplKt.updateChangedFlags(585),
 * so every call uses the same constant and not the incoming value.
 */
package com.cyvinix.one4widgets.studio;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Holds only what invoke needs; the constructor's changed argument is not stored.
 */
public final class InlineEditorLambda extends Lambda implements Function2 {
    /**
     * Chooses the section in invoke. Values 0 to 16 each name a case, and any other value, e.g. 17
     * or -1, falls to the transform panel.
     */
    public final int variant;
    public final WidgetDocument document;
    public final StudioNode node;
    /**
     * The editor view model, passed unchanged as the third argument to whichever section runs.
     */
    public final StudioEditorViewModel state;

    public InlineEditorLambda(WidgetDocument document, StudioNode node, StudioEditorViewModel state, int changed,
                              int variant) {
        // Arity 2 matches the Function2 contract: a Composer and an int of changed flags.
        super(2);
        this.variant = variant;
        this.document = document;
        this.node = node;
        this.state = state;
    }

    /**
     * Maps variants to sections: 0 properties, 1 content, 2 to 4 appearance, 5 action, 6 and 7
     * style, 8 effects, 9 position, 10 size, 11 padding, 12 alignment, 13 background, 14 border,
     * 15 and 16 visibility. Every branch returns Unit.INSTANCE. For example, variant 10 calls
     * StudioPanels.sizePanel with the stored document, node and view model.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        switch (variant) {
            case 0: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(585);
                StudioEditorHelpers.propertiesSection(document, this.node, state, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(585);
                StudioEditorHelpers.contentSection(document, this.node, state, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(585);
                StudioEditorHelpers.appearanceSection(document, this.node, state, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 3: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(585);
                StudioEditorHelpers.appearanceSection(document, this.node, state, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 4: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(585);
                StudioEditorHelpers.appearanceSection(document, this.node, state, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 5: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(585);
                StudioEditorHelpers.actionSection(document, this.node, state, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 6: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(585);
                StudioStyleApplier.styleSection(document, this.node, state, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 7: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(585);
                StudioStyleApplier.styleSection(document, this.node, state, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 8: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(585);
                StudioStyleApplier.effectsSection(document, this.node, state, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 9: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(585);
                StudioPanels.positionPanel(document, this.node, state, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 10: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(585);
                StudioPanels.sizePanel(document, this.node, state, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 11: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(585);
                StudioPanels.paddingPanel(document, this.node, state, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 12: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(585);
                StudioPanels.alignmentPanel(document, this.node, state, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 13: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(585);
                StudioPanels.backgroundPanel(document, this.node, state, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 14: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(585);
                StudioPanels.borderPanel(document, this.node, state, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 15: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(585);
                StudioPanels.visibilityPanel(document, this.node, state, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 16: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(585);
                StudioPanels.visibilityPanel(document, this.node, state, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(585);
                StudioPanels.transformPanel(document, this.node, state, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
