/*
 * Renders a piece of the widget studio editor for a given StudioEditorViewModel, as a two-argument
 * Compose lambda taking a Composer and the changed flags. Kind chooses the body. Kinds 1, 3, 4 and
 * 12 draw a text button through StudioUiGlue.textButton, inside the usual skip check. The other
 * kinds call a panel composable with updateChangedFlags(9). Several kinds lead to the same
 * composable: 0 and 2 give IconPickerSheet, 7 and 8 give showProjectTools, 10 and 11 give
 * showEditorSection, 13 and 14 give NodeNameEditor, and 15, 16 and any other value give
 * renderSizeLayoutEditor. Each path returns Unit.
 */
package com.cyvinix.one4widgets.studio;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Its only state is the kind and the view model, both fixed at construction, so one instance
 * always renders the same body.
 */
public final class StudioComposeLambda extends Lambda implements Function2 {
    // Selects which composable body invoke renders.
    public final int kind;
    public final StudioEditorViewModel viewModel;

    public StudioComposeLambda(StudioEditorViewModel studioEditorViewModel, int i) {
        // Arity 2 matches the (composer, changed) pair that invoke receives.
        super(2);
        this.kind = i;
        this.viewModel = studioEditorViewModel;
    }

    /**
     * Kind is taken from the third argument, not from i, so new StudioComposeLambda(vm, 0, 5) runs
     * case 5.
     */
    public StudioComposeLambda(StudioEditorViewModel studioEditorViewModel, int i, int kind) {
        super(2);
        this.kind = kind;
        this.viewModel = studioEditorViewModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        // Any kind outside 0 to 16, including a negative one, falls to the default body.
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Number) changedArg).intValue();
                // The incoming changed value is read but not passed on; a fixed value from
                // androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(9) is passed instead. This case returns early, but that gives the same
                // result as the break in the other cases.
                StudioEditorHelpers.IconPickerSheet(this.viewModel, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(9));
                return unit;
            }
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                // The body runs unless the changed value masked with 11 equals 2 and composer.getSkipping()
                // is true. For example, 2 & 11 = 2, which can skip, while 3 & 11 = 3 always runs.
                // When skipped, only composer.skipToGroupEnd() is called.
                if ((((Number) changedArg).intValue() & 11) != 2 || !composer.getSkipping()) {
                    StudioEditorViewModel studioEditorViewModel = this.viewModel;
                    // The third argument is the negation of isLoading(), so it changes each time
                    // the loading state changes and this lambda recomposes; the action is an
                    // EditorActionHandler of kind 1 on the same view model.
                    StudioUiGlue.textButton(new EditorActionHandler(studioEditorViewModel, 1), null, !studioEditorViewModel.isLoading(), StudioTextStyles.automationTargetKey, 506, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 2: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Number) changedArg).intValue();
                // Renders the same sheet as kind 0, with the same fixed flags.
                StudioEditorHelpers.IconPickerSheet(this.viewModel, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(9));
                break;
            }
            case 3: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                // Uses the same skip rule as kind 1.
                if ((((Number) changedArg).intValue() & 11) != 2 || !composer.getSkipping()) {
                    // The action is a reference that names the view model's acknowledgeError
                    // method and its signature; unlike kind 1, this button passes a constant false
                    // and 510.
                    StudioUiGlue.textButton(new H0.EditorActionReference(0, this.viewModel, StudioEditorViewModel.class, "acknowledgeError", "acknowledgeError()V", 0, 10), null, false, StudioTextStyles2.accentStyle, 510, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 4: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                // Uses the same skip rule as kind 1; the action is an EditorActionHandler of kind
                // 28.
                if ((((Number) changedArg).intValue() & 11) != 2 || !composer.getSkipping()) {
                    StudioUiGlue.textButton(new EditorActionHandler(this.viewModel, 28), null, false, StudioTextStyles2.highlightStyle, 510, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 5: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Number) changedArg).intValue();
                // The flags passed on come from updateChangedFlags(9), not from the incoming
                // changed value.
                FormulaUtils.applyStyle(this.viewModel, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(9));
                break;
            }
            case 6: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Number) changedArg).intValue();
                // Like kind 5, but it calls the variant that applies defaults.
                FormulaUtils.applyStyleWithDefaults(this.viewModel, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(9));
                break;
            }
            case 7: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Number) changedArg).intValue();
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(9);
                // Kinds 7 and 8 render the same project tools panel in the same way.
                StudioPanels.showProjectTools(this.viewModel, composer, flags);
                break;
            }
            case 8: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Number) changedArg).intValue();
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(9);
                StudioPanels.showProjectTools(this.viewModel, composer, flags);
                break;
            }
            case 9: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Number) changedArg).intValue();
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(9);
                // The flags passed are computed as for kinds 7 and 8.
                StudioPanels.showEditorPanel(this.viewModel, composer, flags);
                break;
            }
            case 10: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Number) changedArg).intValue();
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(9);
                // Kinds 10 and 11 render the same editor section.
                StudioPanels.showEditorSection(this.viewModel, composer, flags);
                break;
            }
            case 11: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Number) changedArg).intValue();
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(9);
                StudioPanels.showEditorSection(this.viewModel, composer, flags);
                break;
            }
            case 12: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                // Uses the same skip rule as kind 1; the action is StudioViewModelActions of kind
                // 7, with StudioShapeLocals.localBorder as the style argument.
                if ((((Number) changedArg).intValue() & 11) != 2 || !composer.getSkipping()) {
                    StudioUiGlue.textButton(new StudioViewModelActions(this.viewModel, 7), null, false, StudioShapeLocals.localBorder, 510, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 13: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Number) changedArg).intValue();
                // Kinds 13 and 14 render the same node name editor.
                StudioPanels.NodeNameEditor(this.viewModel, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(9));
                break;
            }
            case 14: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Number) changedArg).intValue();
                StudioPanels.NodeNameEditor(this.viewModel, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(9));
                break;
            }
            case 15: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Number) changedArg).intValue();
                // Kinds 15, 16 and the default all render the size and layout editor.
                StudioPanels.renderSizeLayoutEditor(this.viewModel, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(9));
                break;
            }
            case 16: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Number) changedArg).intValue();
                StudioPanels.renderSizeLayoutEditor(this.viewModel, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(9));
                break;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Number) changedArg).intValue();
                StudioPanels.renderSizeLayoutEditor(this.viewModel, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(9));
                break;
            }
        }
        // Every case except kind 0 breaks out to this shared return; kind 0 returns the same Unit
        // directly.
        return unit;
    }
}
