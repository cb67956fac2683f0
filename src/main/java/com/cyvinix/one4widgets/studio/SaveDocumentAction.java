/*
 * A coroutine body that writes one WidgetDocument to the cache that StudioCache.homeWidgetStore
 * returns for the given activity. create copies both captured values into a new instance for each
 * continuation.
 */
package com.cyvinix.one4widgets.studio;

public final class SaveDocumentAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final StudioWidgetConfigActivity activity;
    public final WidgetDocument document;

    public SaveDocumentAction(StudioWidgetConfigActivity studioWidgetConfigActivity, WidgetDocument widgetDocument, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = studioWidgetConfigActivity;
        this.document = widgetDocument;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SaveDocumentAction(this.activity, this.document, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveDocumentAction saveDocumentAction = (SaveDocumentAction) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Whatever invokeSuspend returns is dropped and Unit is always returned. invokeSuspend has
        // no suspension point, so the save has finished by the time invoke returns.
        saveDocumentAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // The cache is looked up with the activity on every run before saveDocument is called. Any
        // exception from either call propagates to the scope that launched this body.
        StudioCache.homeWidgetStore.getCache(this.activity).saveDocument(this.document);
        return kotlin.Unit.INSTANCE;
    }
}
