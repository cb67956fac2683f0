package com.cyvinix.one4widgets.studio;

import android.content.Context;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Saves the node's group component through the repository, built from the document and node
 * captured at creation.
 */
public final class ResolveNodeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final WidgetDocument document;
    public final StudioNode node;

    public ResolveNodeCoroutine(Context context, WidgetDocument widgetDocument, StudioNode studioNode, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.document = widgetDocument;
        this.node = studioNode;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        Context context = this.context;
        WidgetDocument widgetDocument = this.document;
        return new ResolveNodeCoroutine(context, widgetDocument, this.node, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Unlike the other coroutines in this package, invoke returns the body's result, which is
        // the value returned by saveComponent.
        return ((ResolveNodeCoroutine)create((CoroutineScope)obj, (Continuation)obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The repository is looked up from the context on every run.
        StudioCache repository = StudioCache.homeWidgetStore.getCache(this.context);
        String nodeId = this.node.getId();
        WidgetDocument widgetDocument = this.document;
        // The node id is read when the body runs, and the same document is used both to build the
        // component and for saveComponent.
        return repository.saveComponent(StudioEditorHelpers.buildGroupComponent(widgetDocument, nodeId), widgetDocument);
    }
}
