package com.cyvinix.one4widgets.studio;

/**
 * Variants 0 and 1 launch coroutines through launchAction with false as the second argument.
 * Variant 2 and any other value clear the selection.
 */
public final class EditorActionInvoker extends v8.l_2 implements u8.a_2 {

    public final int variant;

    public final EditorViewModel viewModel;

    public EditorActionInvoker(EditorViewModel viewModel, int variant) {
        super(0);
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object a() {
        switch (this.variant) {
            case 0:
                EditorViewModel model = this.viewModel;
                // The coroutine is built with a null continuation; launchAction receives it before
                // it runs.
                model.launchAction(new UpdateFlagCoroutine(model, false, null), false);
                return h8.z_2.a;
            case 1:
                EditorViewModel model2 = this.viewModel;
                model2.launchAction(new SetInputCoroutine(model2, null), false);
                return h8.z_2.a;
            case 2:
                this.viewModel.setSelected(null);
                return h8.z_2.a;
            default:
                this.viewModel.setSelected(null);
                return h8.z_2.a;
        }
    }
}
