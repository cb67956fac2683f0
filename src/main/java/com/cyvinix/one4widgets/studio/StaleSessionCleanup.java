/*
 * Coroutine body that clears a deleted-layer notice that belongs to another document. It reads the
 * DeletedLayerFeedback in the session state. When that notice names a document other than the
 * captured one, it dismisses the snackbar currently shown in the SnackbarHostState and resets the
 * state to null.
 */
package com.cyvinix.one4widgets.studio;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class StaleSessionCleanup extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final WidgetDocument $document;
    public final androidx.compose.runtime.MutableState $sessionState;
    public final androidx.compose.material3.SnackbarHostState $sessionStore;

    public StaleSessionCleanup(WidgetDocument widgetDocument, androidx.compose.material3.SnackbarHostState sessionStore, androidx.compose.runtime.MutableState mutableState, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.$document = widgetDocument;
        this.$sessionStore = sessionStore;
        this.$sessionState = mutableState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        return new StaleSessionCleanup(this.$document, this.$sessionStore, this.$sessionState, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StaleSessionCleanup) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows if the resumed value carries a failure; otherwise the body runs
        // straight through without suspending.
        kotlin.ResultKt.throwOnFailure(obj);
        androidx.compose.runtime.MutableState mutableState = this.$sessionState;
        DeletedLayerFeedback notice = (DeletedLayerFeedback) mutableState.getValue();
        // Nothing happens when there is no notice or when the notice holds no document.
        if ((notice != null ? notice.document : null) != null) {
            DeletedLayerFeedback current = (DeletedLayerFeedback) mutableState.getValue();
            // Dismiss the session that belongs to another document
            if (!kotlin.jvm.internal.Intrinsics.areEqual(current != null ? current.document : null, this.$document)) {
                androidx.compose.material3.SnackbarData activeSession = this.$sessionStore.getCurrentSnackbarData();
                // dismiss() runs on the active session, when there is one, before the notice is cleared.
                if (activeSession != null) {
                    activeSession.dismiss();
                }
                mutableState.setValue(null);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
