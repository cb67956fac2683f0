/*
 * Coroutine body that refreshes one StudioSource and then returns a Pair of that source's status
 * message and a data snapshot loaded for that source alone. The body has no suspension point, so
 * once started it runs to completion on the coroutine's dispatcher.
 */
package com.cyvinix.one4widgets.studio;

import android.content.Context;

public final class StudioSourceLoadTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final Context context;
    public final StudioSource source;

    public StudioSourceLoadTask(Context context, StudioSource source, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.source = source;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new StudioSourceLoadTask(this.context, this.source, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StudioSourceLoadTask) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any refresh runs.
        kotlin.ResultKt.throwOnFailure(obj);
        StudioSourceRefresher studioSourceRefresher = StudioSourceRefresher.INSTANCE;
        StudioSource source = this.source;
        Context context = this.context;
        // The status message and the snapshot are both read after this refresh returns.
        StudioSourceRefresher.refreshSource(context, source, true);
        String statusMessage = StudioSourceRefresher.getStatusMessage(context, source);
        DataSnapshot snapshot = StudioSourceRefresher.loadSourceSnapshot(context, kotlin.collections.CollectionsKt.listOf(source), false);
        return new kotlin.Pair(statusMessage, snapshot);
    }
}
