/*
 * Coroutine body that looks up a document's stored project. create builds a fresh instance with
 * the same view model and document for each run. invoke creates one and runs invokeSuspend with
 * Unit. invokeSuspend has no suspension point, so it finishes in a single call.
 */
package com.cyvinix.one4widgets.studio;

/**
 * Returns the project bound to the document when its widget is still a placed studio widget,
 * otherwise null.
 */
public final class LoadWidgetPreviewState extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final StudioEditorViewModel $context;
    public final WidgetDocument $document;

    public LoadWidgetPreviewState(StudioEditorViewModel viewModel, WidgetDocument document, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.$context = viewModel;
        this.$document = document;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new LoadWidgetPreviewState(this.$context, this.$document, completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        return ((LoadWidgetPreviewState) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown here, before the store is touched.
        kotlin.ResultKt.throwOnFailure(result);
        HomeWidgetStore store = StudioCache.homeWidgetStore;
        androidx.lifecycle.AndroidViewModel viewModel = this.$context;
        // The project is looked up by the document's id in the cache obtained from the view
        // model's Application.
        StudioProject project = store.getCache(viewModel.getApplication()).loadProject(this.$document.getId());
        if (project != null) {
            Number widgetId = project.widgetId;
            if (widgetId != null) {
                int intValue = widgetId.intValue();
                StudioWidgetManager manager = StudioWidgetManager.instance;
                // A project with a null widgetId, or whose widget id no longer passes
                // isStudioWidget, yields null, the same as a missing project.
                if (StudioWidgetManager.isStudioWidget(viewModel.getApplication(), intValue)) {
                    return project;
                }
            }
        }
        return null;
    }
}
