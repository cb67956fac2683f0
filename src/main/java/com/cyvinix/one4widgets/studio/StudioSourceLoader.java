/*
 * Fetches a status message for a studio source from StudioSourceRefresher.getStatusMessage, using
 * the captured context, and returns it as the coroutine's result.
 */
package com.cyvinix.one4widgets.studio;

import android.content.Context;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class StudioSourceLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    public final StudioSource $source;

    public StudioSourceLoader(Context context, StudioSource studioSource, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$source = studioSource;
    }

    @Override
    public final Continuation create(Object p, Continuation continuation) {
        // Each run builds a fresh instance holding the same context and source plus the given
        // continuation.
        return new StudioSourceLoader(this.$context, this.$source, continuation);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        return ((StudioSourceLoader) create(p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendResult = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before any work; the lookup itself is a plain call, so
        // the body finishes without suspending.
        ResultKt.throwOnFailure(obj);
        StudioSourceRefresher refresher = StudioSourceRefresher.INSTANCE;
        return StudioSourceRefresher.getStatusMessage(this.$context, this.$source);
    }
}
