package com.cyvinix.one4widgets.studio;

/**
 * Coroutine body for one document. It applies the document through FormulaUtils only when a
 * document is already loaded.
 */
public final class DocumentSyncCoroutine extends n8.SuspendLambda implements u8.Function2 {
    public final W.V_2 $acceptedVersion$delegate;
    public final W.V_2 $dirty$delegate;
    public final W.V_2 $hasDirtyLayers$delegate;
    public final StudioEditorViewModel $viewModel;
    public final WidgetDocument $document;

    public DocumentSyncCoroutine(WidgetDocument document, StudioEditorViewModel viewModel, W.V_2 dirty, W.V_2 acceptedVersion, W.V_2 hasDirtyLayers, l8.Continuation continuation) {
        super(2, continuation);
        $document = document;
        $viewModel = viewModel;
        this.$dirty$delegate = dirty;
        this.$acceptedVersion$delegate = acceptedVersion;
        this.$hasDirtyLayers$delegate = hasDirtyLayers;
    }

    @Override
    public final l8.Continuation create(Object obj, l8.Continuation continuation) {
        return new com.cyvinix.one4widgets.studio.DocumentSyncCoroutine($document, $viewModel, $dirty$delegate, $acceptedVersion$delegate, $hasDirtyLayers$delegate, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke runs the body directly and always returns Unit, whatever invokeSuspend gives
        // back.
        DocumentSyncCoroutine coroutine = (DocumentSyncCoroutine) create((F8.B_2) obj, (l8.Continuation) obj2);
        h8.Unit unit = h8.Unit.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        m8.CoroutineSingletons suspended = m8.CoroutineSingletons.COROUTINE_SUSPENDED;
        y0.c_2.D(obj);
        LoadedDocument loaded = (LoadedDocument) $dirty$delegate.getValue();
        // Nothing happens while $dirty$delegate is null or holds no document.
        if ((loaded != null ? loaded.document : null) != null) {
            LoadedDocument current = (LoadedDocument) $dirty$delegate.getValue();
            // reapply when another document is loaded or there are pending changes
            if (!v8.Intrinsics.b(current != null ? current.document : null, $document) || $viewModel.isDirty() || ((Boolean) $acceptedVersion$delegate.getValue()).booleanValue()) {
                // The last argument is always false on this path.
                com.cyvinix.one4widgets.studio.FormulaUtils.applyDocument($viewModel, $dirty$delegate, $hasDirtyLayers$delegate, false);
            }
        }
        return h8.Unit.a;
    }
}
