package com.cyvinix.one4widgets.studio;

import continuations.Continuation;
import coroutineintrinsics.CoroutineSingletons;
import functions.Function2;
import pairs.Unit;
import results.ResultFailure;
import scopes.CoroutineScope;
import suspend.SuspendLambda;

/**
 * Coroutine body that looks up a pack by id in the repository instance for the app context. It has
 * no suspension point.
 */
public final class StudioLoader extends SuspendLambda implements Function2 {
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
        return ((StudioLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultFailure.throwOnFailure(obj);
        // Whatever find yields becomes the coroutine's result.
        return StudioCache.homeWidgetStore.getCache(this.repository.getAppContext()).findCollection(this.id);
    }
}
