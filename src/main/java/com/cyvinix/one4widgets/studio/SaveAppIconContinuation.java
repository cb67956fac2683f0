package com.cyvinix.one4widgets.studio;

/**
 * Both type arguments passed through to the coroutine constructor: the view model and the icon
 * name, carried unchanged into every copy made by create.
 */
public final class SaveAppIconContinuation extends n8.i_2 implements u8.e_2 {
    public final StudioEditorViewModel $viewModel;
    public final String $name;

    public SaveAppIconContinuation(StudioEditorViewModel vm, String name, l8.d_2 cont) {
        super(2, cont);
        this.$viewModel = vm;
        this.$name = name;
    }

    @Override
    public final l8.d_2 create(Object value, l8.d_2 completion) {
        return new SaveAppIconContinuation($viewModel, $name, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SaveAppIconContinuation) create((F8.B_2) scope, (l8.d_2) continuation)).invokeSuspend(h8.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        m8.a_2 suspended = m8.a_2.COROUTINE_SUSPENDED;
        y0.c_2.D(result);
        h8.o_2 shared = StudioAssets.shared;
        // No suspension point, so the save runs in this call, and saveAppIcon's return value
        // becomes the coroutine result.
        return StudioAssets.saveAppIcon(this.$viewModel.getApplication(), this.$name);
    }
}
