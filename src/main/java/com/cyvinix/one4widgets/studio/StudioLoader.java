/*
 * A coroutine body that looks up one collection by id. It takes the application context from the
 * view model, gets the cache from StudioCache.homeWidgetStore, and returns the result of
 * findCollection. The work finishes in a single step with no suspension point, and create copies
 * the view model and id into a new instance for each run.
 */
package com.cyvinix.one4widgets.studio;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class StudioLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StudioEditorViewModel repository;
    public final String id;

    public StudioLoader(StudioEditorViewModel studioEditorViewModel, String str, Continuation continuation) {
        super(2, continuation);
        this.repository = studioEditorViewModel;
        this.id = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StudioLoader(this.repository, this.id, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a fresh instance bound to the given continuation and runs it at once, with
        // Unit as the initial result.
        return ((StudioLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the result passed in carries a failure. On the first run it is Unit, so
        // execution continues.
        ResultKt.throwOnFailure(obj);
        // Whatever findCollection returns, including null, becomes the coroutine's result
        // unchanged.
        return StudioCache.homeWidgetStore.getCache(this.repository.getAppContext()).findCollection(this.id);
    }
}
