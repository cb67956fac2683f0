package com.cyvinix.one4widgets.studio;

/**
 * Returns the project bound to the document when its widget is still a placed studio widget,
 * otherwise null.
 */
public final class LoadWidgetPreviewState extends n8.SuspendLambda implements u8.Function2 {
    public final StudioEditorViewModel $context;
    public final WidgetDocument $document;

    public LoadWidgetPreviewState(StudioEditorViewModel viewModel, WidgetDocument document, l8.Continuation completion) {
        super(2, completion);
        this.$context = viewModel;
        this.$document = document;
    }

    @Override
    public final l8.Continuation create(Object value, l8.Continuation completion) {
        return new LoadWidgetPreviewState(this.$context, this.$document, completion);
    }

    @Override // u8.Function2
    public final Object invoke(Object scope, Object completion) {
        return ((LoadWidgetPreviewState) create((F8.CoroutineScope) scope, (l8.Continuation) completion)).invokeSuspend(h8.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        m8.CoroutineSingletons suspended = m8.CoroutineSingletons.COROUTINE_SUSPENDED;
        y0.c_2.D(result);
        HomeWidgetStore store = DocumentDatabase.Companion;
        androidx.lifecycle.a_2 viewModel = this.$context;
        StudioProject project = store.getCache(viewModel.e()).findByDocumentId(this.$document.getId());
        // A project is returned only when it exists, has a widget id, and that id is still a
        // studio widget.
        if (project != null) {
            Number widgetId = project.widgetId;
            if (widgetId != null) {
                int intValue = widgetId.intValue();
                StudioWidgetManager manager = StudioWidgetManager.instance;
                if (StudioWidgetManager.isStudioWidget(viewModel.e(), intValue)) {
                    return project;
                }
            }
        }
        return null;
    }
}
