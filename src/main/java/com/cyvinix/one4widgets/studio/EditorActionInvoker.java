package com.cyvinix.one4widgets.studio;

/**
 * Variants 0 and 1 launch coroutines through launchAction with false as the second argument.
 * Variant 2 and any other value clear the selection.
 */
public final class EditorActionInvoker extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final int variant;

    public final EditorViewModel viewModel;

    public EditorActionInvoker(EditorViewModel viewModel, int variant) {
        super(0);
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                EditorViewModel model = this.viewModel;
                // The coroutine is built with a null continuation; launchAction receives it before
                // it runs.
                model.launchAction(new UpdateFlagCoroutine(model, false, null), false);
                return kotlin.Unit.INSTANCE;
            case 1:
                EditorViewModel model2 = this.viewModel;
                model2.launchAction(new SetInputCoroutine(model2, null), false);
                return kotlin.Unit.INSTANCE;
            case 2:
                this.viewModel.setSelected(null);
                return kotlin.Unit.INSTANCE;
            default:
                this.viewModel.setSelected(null);
                return kotlin.Unit.INSTANCE;
        }
    }
}
