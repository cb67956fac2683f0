package com.cyvinix.one4widgets.studio;

/**
 * Variants 0 and 1 launch coroutines through runOperation with false as the second argument.
 * Variant 2 and any other value clear the selection.
 */
public final class EditorActionInvoker extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final int variant;

    public final StudioViewModel viewModel;

    public EditorActionInvoker(StudioViewModel viewModel, int variant) {
        super(0);
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                StudioViewModel model = this.viewModel;
                // The coroutine is built with a null continuation; runOperation receives it before
                // it runs.
                model.runOperation(new ReloadCoroutine(model, false, null), false);
                return kotlin.Unit.INSTANCE;
            case 1:
                StudioViewModel model2 = this.viewModel;
                model2.runOperation(new SetInputCoroutine(model2, null), false);
                return kotlin.Unit.INSTANCE;
            case 2:
                this.viewModel.setSelectedCollection(null);
                return kotlin.Unit.INSTANCE;
            default:
                this.viewModel.setSelectedCollection(null);
                return kotlin.Unit.INSTANCE;
        }
    }
}
