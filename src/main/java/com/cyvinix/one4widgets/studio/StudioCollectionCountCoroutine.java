/*
 * Runs as a coroutine body that, for one collection, asks the context's StudioCache to compute an
 * integer inside a transaction and returns it boxed. invoke makes a fresh copy bound to the new
 * continuation and runs it at once. invokeSuspend has no suspension point, so it finishes on the
 * first call.
 */
package com.cyvinix.one4widgets.studio;

import android.content.Context;

public final class StudioCollectionCountCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Context context;
    public final StudioCollection collection;

    public StudioCollectionCountCoroutine(Context context, StudioCollection studioCollection, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.collection = studioCollection;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new StudioCollectionCountCoroutine(this.context, this.collection, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((StudioCollectionCountCoroutine) create((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before any work is done.
        kotlin.ResultKt.throwOnFailure(result);
        StudioCache cache = StudioCache.homeWidgetStore.getCache(this.context);
        String id = this.collection.getId();
        // Locks the cache object, so the transaction does not overlap other code that holds this
        // lock.
        synchronized (cache) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
            return new Integer(((Number) cache.runInTransaction(new N0.LabelCallbacks(id, 26))).intValue());
        }
    }
}
