/*
 * Runs as a coroutine body that reports, as a Boolean, whether the shared studio cache can still
 * load a project under the target draft's id. create copies the captured context and target into a
 * fresh instance for each continuation, invoke builds one and runs it at once, and invokeSuspend
 * does the lookup with no suspension point.
 */
package com.cyvinix.one4widgets.studio;

import android.content.Context;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Asks the shared StudioCache whether a project still holds the target draft's id.
 */
public final class CachedIdCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    public final StudioProject $target;

    public CachedIdCheck(Context context, StudioProject studioProject, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$target = studioProject;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CachedIdCheck(this.$context, this.$target, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CachedIdCheck) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure handed in on resumption is rethrown before the cache is touched.
        ResultKt.throwOnFailure(obj);
        StudioCache studioCacheInstance = StudioCache.homeWidgetStore.getCache(this.$context);
        // The id is read when the body runs, not when the instance is built.
        String id = this.$target.draft.getId();
        Boolean result;
        // The lookup runs while holding the cache's lock.
        synchronized (studioCacheInstance) {
            // True while a project holds the draft's id.
            result = studioCacheInstance.loadProject(id) != null;
        }
        // The boxed Boolean is the coroutine's result; false means loadProject returned null for
        // that id.
        return result;
    }
}
