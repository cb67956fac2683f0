/*
 * Coroutine body that launches an ItemsLoadJob for the current document's id in the view model's
 * scope, if the view model holds a document with a non-null id, and then returns at once. It does
 * not wait for the job. The load therefore runs on its own and ends with the view model scope.
 */
package com.cyvinix.one4widgets.studio;

public final class WidgetDocumentSaver extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final StudioEditorViewModel viewModel;

    public WidgetDocumentSaver(StudioEditorViewModel viewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new WidgetDocumentSaver(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invoke creates a fresh instance through create with the new continuation; the scope
        // argument is cast but not stored.
        return ((WidgetDocumentSaver) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // A missing document or a null id means nothing is launched; the body still completes with
        // Unit.
        WidgetDocument document = this.viewModel.getDocument();
        if (document != null) {
            String id = document.getId();
            if (id != null) {
                // Runs in the view model's scope, not the caller's, so the load outlives this
                // coroutine. DEFAULT start schedules it right away, and the empty context adds
                // nothing to the scope's own context.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this.viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ItemsLoadJob(this.viewModel, id, null));
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
