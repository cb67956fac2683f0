/*
 * Suspend block that saves a widget document to the home widget store's cache for the given
 * context and then, when a name is set, links the document's id to a collection. create builds a
 * new instance with the same context, document and name for each launch, and invoke builds one and
 * runs invokeSuspend directly. The body has no suspension points, so it finishes in that single
 * call.
 */
package com.cyvinix.one4widgets.studio;

import android.content.Context;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class WidgetSaveCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final WidgetDocument document;
    public final String name;

    public WidgetSaveCoroutine(Context context, WidgetDocument widgetDocument, String str, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.document = widgetDocument;
        this.name = str;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new WidgetSaveCoroutine(this.context, this.document, this.name, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        WidgetSaveCoroutine widgetSaveCoroutine = (WidgetSaveCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The value from invokeSuspend is dropped and Unit returned, which holds here because the
        // body never suspends.
        widgetSaveCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before anything is saved.
        kotlin.ResultKt.throwOnFailure(obj);
        StudioCache p2 = StudioCache.homeWidgetStore.getCache(this.context);
        p2.saveDocument(this.document);
        String str = this.name;
        // A null name stores the document only and never calls setCollectionId. Otherwise the
        // document is filed in the collection of that id after it is stored.
        if (str != null) {
            p2.setCollectionId(this.document.getId(), str);
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
