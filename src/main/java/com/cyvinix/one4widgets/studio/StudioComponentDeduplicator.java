/*
 * Runs as a suspend block that reads the stored component versions through the cached home-widget
 * store and returns them with duplicate ids removed. invoke builds a fresh instance bound to the
 * same Context and runs its body at once. The body has no suspension point, so the list comes back
 * directly.
 */
package com.cyvinix.one4widgets.studio;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.ListIterator;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class StudioComponentDeduplicator extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;

    public StudioComponentDeduplicator(Context context, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new StudioComponentDeduplicator(this.$context, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((StudioComponentDeduplicator) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    // Loads all components and keeps the first one for each id.
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Null is passed as the only argument, and the order of the returned list decides which
        // entry survives for each id.
        java.util.List components = StudioCache.homeWidgetStore.getCache(this.$context).loadComponentVersions(null);
        HashSet seenIds = new HashSet();
        ArrayList uniqueComponents = new ArrayList();
        ListIterator iterator = components.listIterator(0);
        while (iterator.hasNext()) {
            StudioComponent studioComponent = (StudioComponent) iterator.next();
            // HashSet.add returns false for an id already seen, so only the first occurrence is
            // kept and the original order is preserved: ids [x, y, x] give the first x, then y.
            if (seenIds.add(studioComponent.getId())) {
                uniqueComponents.add(studioComponent);
            }
        }
        return uniqueComponents;
    }
}
