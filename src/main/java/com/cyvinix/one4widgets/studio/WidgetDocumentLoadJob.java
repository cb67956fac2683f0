/*
 * Coroutine body that looks up the store tied to the given activity and returns what
 * restoreDocument yields for the given document as the coroutine's result. It never suspends, so
 * it completes in a single invokeSuspend call.
 */
package com.cyvinix.one4widgets.studio;


/**
 * Loads a widget document through the pack repository and returns the result.
 */
public final class WidgetDocumentLoadJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final /* synthetic */ StudioWidgetConfigActivity activity;
    public final /* synthetic */ WidgetDocument document;

    public WidgetDocumentLoadJob(StudioWidgetConfigActivity studioWidgetConfigActivity, WidgetDocument widgetDocument, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = studioWidgetConfigActivity;
        this.document = widgetDocument;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new WidgetDocumentLoadJob(this.activity, this.document, continuation);
    }

    /**
     * Casts the first argument to CoroutineScope, builds a fresh copy and runs it with Unit as the
     * initial result.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((WidgetDocumentLoadJob) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        return StudioCache.homeWidgetStore.getCache(this.activity).restoreDocument(this.document);
    }
}
