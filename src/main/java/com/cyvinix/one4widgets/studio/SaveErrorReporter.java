package com.cyvinix.one4widgets.studio;

public final class SaveErrorReporter extends n8.i_2 implements u8.e_2 {
    public final Exception $error;
    public final StudioEditorViewModel $viewModel;

    public SaveErrorReporter(StudioEditorViewModel studioEditorViewModel, Exception exc, l8.d_2 continuation) {
        super(2, continuation);
        this.$viewModel = studioEditorViewModel;
        this.$error = exc;
    }

    @Override
    public final l8.d_2 create(Object obj, l8.d_2 continuation) {
        return new SaveErrorReporter(this.$viewModel, this.$error, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance carrying the same view model and error.
        SaveErrorReporter saveErrorReporter = (SaveErrorReporter) create((F8.B_2) obj, (l8.d_2) obj2);
        h8.z_2 unit = h8.z_2.a;
        saveErrorReporter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        m8.a_2 coroutineSingletons = m8.a_2.COROUTINE_SUSPENDED;
        y0.c_2.D(obj);
        String message = this.$error.getMessage();
        // Exceptions without a message still show a fixed fallback text.
        this.$viewModel.setErrorMessage(message != null ? message : "Could not save design");
        return h8.z_2.a;
    }
}
