package com.cyvinix.one4widgets.studio;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * The two arguments are a composer and a changed-flags number, and kind picks the body that
 * renders. The middle int of the three-argument constructor is not stored.
 */
public final class StudioComposeLambda extends Lambda implements Function2 {
    // Selects which composable body invoke renders.
    public final int kind;
    public final StudioEditorViewModel viewModel;

    public StudioComposeLambda(StudioEditorViewModel studioEditorViewModel, int i) {
        super(2);
        this.kind = i;
        this.viewModel = studioEditorViewModel;
    }

    public StudioComposeLambda(StudioEditorViewModel studioEditorViewModel, int i, int kind) {
        super(2);
        this.kind = kind;
        this.viewModel = studioEditorViewModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                W.p_2 composer = (W.p_2) composerArg;
                ((Number) changedArg).intValue();
                // The incoming changed value is read but not passed on; a fixed value from
                // W.d_2.a0(9) is passed instead. This case returns early, but that gives the same
                // result as the break in the other cases.
                StudioEditorHelpers.IconPickerSheet(this.viewModel, composer, W.d_2.a0(9));
                return unit;
            }
            case 1: {
                W.p_2 composer = (W.p_2) composerArg;
                // The body runs unless the changed value masked with 11 equals 2 and composer.x()
                // is true. For example, 2 & 11 = 2, which can skip, while 3 & 11 = 3 always runs.
                // When skipped, only composer.K() is called.
                if ((((Number) changedArg).intValue() & 11) != 2 || !composer.x()) {
                    StudioEditorViewModel studioEditorViewModel = this.viewModel;
                    // The enabled flag is the negation of isLoading(), so the action is disabled
                    // while loading.
                    T.A0_2.i(new EditorActionHandler(studioEditorViewModel, 1), null, !studioEditorViewModel.isLoading(), null, null, null, StudioTextStyles.bodyStyle, composer, 805306368, 506);
                } else {
                    composer.K();
                }
                break;
            }
            case 2: {
                W.p_2 composer = (W.p_2) composerArg;
                ((Number) changedArg).intValue();
                StudioEditorHelpers.IconPickerSheet(this.viewModel, composer, W.d_2.a0(9));
                break;
            }
            case 3: {
                W.p_2 composer = (W.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 11) != 2 || !composer.x()) {
                    // The name and signature strings describe
                    // StudioEditorViewModel.acknowledgeError(). They should be kept in step if
                    // that method is renamed or its signature changes.
                    T.A0_2.i(new H0.p_2(0, this.viewModel, StudioEditorViewModel.class, "acknowledgeError", "acknowledgeError()V", 0, 10), null, false, null, null, null, StudioTextStyles2.accentStyle, composer, 805306368, 510);
                } else {
                    composer.K();
                }
                break;
            }
            case 4: {
                W.p_2 composer = (W.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 11) != 2 || !composer.x()) {
                    T.A0_2.i(new EditorActionHandler(this.viewModel, 28), null, false, null, null, null, StudioTextStyles2.highlightStyle, composer, 805306368, 510);
                } else {
                    composer.K();
                }
                break;
            }
            case 5: {
                W.p_2 composer = (W.p_2) composerArg;
                ((Number) changedArg).intValue();
                FormulaUtils.applyStyle(this.viewModel, composer, W.d_2.a0(9));
                break;
            }
            case 6: {
                W.p_2 composer = (W.p_2) composerArg;
                ((Number) changedArg).intValue();
                FormulaUtils.applyStyleWithDefaults(this.viewModel, composer, W.d_2.a0(9));
                break;
            }
            case 7: {
                W.p_2 composer = (W.p_2) composerArg;
                ((Number) changedArg).intValue();
                // Kinds 7 and 8 render the same panel, as do 10 and 11, and 13 and 14.
                int flags = W.d_2.a0(9);
                StudioPanels.showProjectTools(this.viewModel, composer, flags);
                break;
            }
            case 8: {
                W.p_2 composer = (W.p_2) composerArg;
                ((Number) changedArg).intValue();
                int flags = W.d_2.a0(9);
                StudioPanels.showProjectTools(this.viewModel, composer, flags);
                break;
            }
            case 9: {
                W.p_2 composer = (W.p_2) composerArg;
                ((Number) changedArg).intValue();
                int flags = W.d_2.a0(9);
                StudioPanels.showEditorPanel(this.viewModel, composer, flags);
                break;
            }
            case 10: {
                W.p_2 composer = (W.p_2) composerArg;
                ((Number) changedArg).intValue();
                int flags = W.d_2.a0(9);
                StudioPanels.showEditorSection(this.viewModel, composer, flags);
                break;
            }
            case 11: {
                W.p_2 composer = (W.p_2) composerArg;
                ((Number) changedArg).intValue();
                int flags = W.d_2.a0(9);
                StudioPanels.showEditorSection(this.viewModel, composer, flags);
                break;
            }
            case 12: {
                W.p_2 composer = (W.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 11) != 2 || !composer.x()) {
                    T.A0_2.i(new StudioViewModelActions(this.viewModel, 7), null, false, null, null, null, StudioShapeLocals.localBorder, composer, 805306368, 510);
                } else {
                    composer.K();
                }
                break;
            }
            case 13: {
                W.p_2 composer = (W.p_2) composerArg;
                ((Number) changedArg).intValue();
                StudioPanels.NodeNameEditor(this.viewModel, composer, W.d_2.a0(9));
                break;
            }
            case 14: {
                W.p_2 composer = (W.p_2) composerArg;
                ((Number) changedArg).intValue();
                StudioPanels.NodeNameEditor(this.viewModel, composer, W.d_2.a0(9));
                break;
            }
            case 15: {
                W.p_2 composer = (W.p_2) composerArg;
                ((Number) changedArg).intValue();
                StudioPanels.renderSizeLayoutEditor(this.viewModel, composer, W.d_2.a0(9));
                break;
            }
            case 16: {
                W.p_2 composer = (W.p_2) composerArg;
                ((Number) changedArg).intValue();
                StudioPanels.renderSizeLayoutEditor(this.viewModel, composer, W.d_2.a0(9));
                break;
            }
            // Kinds 15 and 16 and any kind above 16 all render renderSizeLayoutEditor.
            default: {
                W.p_2 composer = (W.p_2) composerArg;
                ((Number) changedArg).intValue();
                StudioPanels.renderSizeLayoutEditor(this.viewModel, composer, W.d_2.a0(9));
                break;
            }
        }
        return unit;
    }
}
