/*
 * Loads a pack by its uuid through StudioPanels.loadPackFromApp, running as a coroutine body, and
 * returns whatever that call returns.
 */
package com.cyvinix.one4widgets.studio;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class StudioPackLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the activity for as long as this coroutine object lives.
     */
    public final StudioPackActivity $rootActivity;
    public final String $uuid;

    public StudioPackLoader(StudioPackActivity studioPackActivity, String str, Continuation continuation) {
        super(2, continuation);
        this.$rootActivity = studioPackActivity;
        this.$uuid = str;
    }

    @Override
    public final Continuation create(Object p, Continuation continuation) {
        // Each run gets a new instance carrying the same activity and uuid together with the
        // supplied continuation.
        return new StudioPackLoader(this.$rootActivity, this.$uuid, continuation);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        return ((StudioPackLoader) create(p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendResult = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in on resume; otherwise the load runs directly without
        // suspending.
        ResultKt.throwOnFailure(obj);
        return StudioPanels.loadPackFromApp(this.$rootActivity, this.$uuid);
    }
}
