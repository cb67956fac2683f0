/*
 * Runs once per launch and never suspends. If the state in $dirty$delegate holds a LoadedDocument
 * whose document is non-null, it calls FormulaUtils.applyDocument when that document differs from
 * the captured one, when the view model reports isDirty, or when the $acceptedVersion$delegate
 * state is true. create builds a fresh instance from the five captured values for each start, and
 * invoke runs the body at once.
 */
package com.cyvinix.one4widgets.studio;

public final class DocumentSyncCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final androidx.compose.runtime.MutableState $acceptedVersion$delegate;
    public final androidx.compose.runtime.MutableState $dirty$delegate;
    public final androidx.compose.runtime.MutableState $hasDirtyLayers$delegate;
    public final StudioEditorViewModel $viewModel;
    public final WidgetDocument $document;

    public DocumentSyncCoroutine(WidgetDocument document, StudioEditorViewModel viewModel, androidx.compose.runtime.MutableState dirty, androidx.compose.runtime.MutableState acceptedVersion, androidx.compose.runtime.MutableState hasDirtyLayers, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        $document = document;
        $viewModel = viewModel;
        this.$dirty$delegate = dirty;
        this.$acceptedVersion$delegate = acceptedVersion;
        this.$hasDirtyLayers$delegate = hasDirtyLayers;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new com.cyvinix.one4widgets.studio.DocumentSyncCoroutine($document, $viewModel, $dirty$delegate, $acceptedVersion$delegate, $hasDirtyLayers$delegate, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DocumentSyncCoroutine coroutine = (DocumentSyncCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // invokeSuspend is called directly and its result is dropped; invoke returns Unit
        // regardless, and the body never suspends.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failure result, before any state is read.
        kotlin.ResultKt.throwOnFailure(obj);
        LoadedDocument loaded = (LoadedDocument) $dirty$delegate.getValue();
        // A null state, or a LoadedDocument with a null document, leaves everything untouched.
        if ((loaded != null ? loaded.document : null) != null) {
            LoadedDocument current = (LoadedDocument) $dirty$delegate.getValue();
            // reapply when another document is loaded or there are pending changes
            if (!kotlin.jvm.internal.Intrinsics.areEqual(current != null ? current.document : null, $document) || $viewModel.isDirty() || ((Boolean) $acceptedVersion$delegate.getValue()).booleanValue()) {
                // The captured document serves only the comparison above and is not passed on.
                // applyDocument receives the view model, two of the states and false.
                com.cyvinix.one4widgets.studio.FormulaUtils.applyDocument($viewModel, $dirty$delegate, $hasDirtyLayers$delegate, false);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
