/*
 * Shows a failed save to the user by writing the exception's message into the editor view model as
 * its error message. The body runs without suspending once invoke is called.
 */
package com.cyvinix.one4widgets.studio;

public final class SaveErrorReporter extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Exception $error;
    public final StudioEditorViewModel $viewModel;

    public SaveErrorReporter(StudioEditorViewModel studioEditorViewModel, Exception exc, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$viewModel = studioEditorViewModel;
        this.$error = exc;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SaveErrorReporter(this.$viewModel, this.$error, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates a copy bound to the continuation, runs it at once and returns Unit.
        SaveErrorReporter saveErrorReporter = (SaveErrorReporter) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        saveErrorReporter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        String message = this.$error.getMessage();
        // A null message, which many exceptions have, falls back to "Could not save design", so
        // the error text is never null.
        this.$viewModel.setErrorMessage(message != null ? message : "Could not save design");
        return kotlin.Unit.INSTANCE;
    }
}
