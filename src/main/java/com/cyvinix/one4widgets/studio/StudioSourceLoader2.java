/*
 * A suspend body that calls StudioSourceRefresher.refreshSource on the stored context and source,
 * with the last argument set to true, and returns whatever StudioJavaGlue.result makes of the
 * outcome.
 */
package com.cyvinix.one4widgets.studio;

import android.content.Context;

/**
 * Coroutine body that refreshes a single source and returns the result wrapped in kotlin.Result.
 */
public final class StudioSourceLoader2 extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Context context;
    public final StudioSource source;

    public StudioSourceLoader2(Context context, StudioSource studioSource, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.source = studioSource;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Every instance created here reuses the same context and source. Only the continuation
        // differs between them.
        return new StudioSourceLoader2(this.context, this.source, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope is only cast. The new instance runs immediately with Unit as its start value.
        return ((StudioSourceLoader2) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        StudioSourceRefresher studioSourceRefresher = StudioSourceRefresher.INSTANCE;
        // refreshSource is called directly in this body, with no dispatcher change here, so it
        // runs on whatever context launched the coroutine.
        Object result = StudioSourceRefresher.refreshSource(this.context, this.source, true);
        return StudioJavaGlue.result(result);
    }
}
