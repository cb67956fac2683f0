/*
 * Fetches, as a coroutine body, the first stored version of one component from the store's cache
 * for the given context. It returns that version, or null when none are stored. Nothing is
 * written.
 */
package com.cyvinix.one4widgets.studio;

import android.content.Context;

public final class ComponentLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final Context context;

    public final StudioComponent component;

    public ComponentLoader(Context context, StudioComponent component, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.component = component;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ComponentLoader(this.context, this.component, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ComponentLoader) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(java.lang.Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // firstOrNull returns null for an empty version list; which version counts as first
        // depends on the order loadComponentVersions returns.
        return kotlin.collections.CollectionsKt.firstOrNull(StudioCache.homeWidgetStore.getCache(this.context).loadComponentVersions(this.component.getId()));
    }
}
