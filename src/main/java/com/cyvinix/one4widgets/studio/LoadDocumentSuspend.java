/*
 * Each call to invoke builds a fresh instance through create and runs invokeSuspend once with
 * Unit. The body has no suspension point, so the project is created and returned within that
 * single step on whatever thread runs the coroutine.
 */
package com.cyvinix.one4widgets.studio;

import android.content.Context;


/**
 * Coroutine body that creates a project named [name] from the project's draft through StudioCache.
 * create copies the captured fields so each run starts from them.
 */
public final class LoadDocumentSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Context context;
    public final StudioProject project;
    public final String name;

    public LoadDocumentSuspend(Context context, StudioProject studioProject, String name, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.project = studioProject;
        this.name = name;
    }

    /**
     * The scope value passed in plays no part in the new instance.
     */
    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new LoadDocumentSuspend(this.context, this.project, this.name, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LoadDocumentSuspend) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The suspended marker is never returned, so the caller gets either createProject's result
        // or the exception it throws.
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure if the coroutine is resumed with a failed result, before any cache
        // work starts.
        kotlin.ResultKt.throwOnFailure(result);
        return StudioCache.homeWidgetStore.getCache(this.context).createProject(this.project.draft, this.name);
    }
}
