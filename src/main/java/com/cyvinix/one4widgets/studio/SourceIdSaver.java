/*
 * Coroutine body that stores a name under a StudioSource's id through
 * HomeWidgetStore.primary.saveCredential, using the captured Android context. The create method
 * copies the context, source and name into a new instance bound to the given continuation. invoke
 * builds that instance and runs its body once with Unit.
 */
package com.cyvinix.one4widgets.studio;

import android.content.Context;

public final class SourceIdSaver extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Context context;
    public final StudioSource source;
    public final String name;

    public SourceIdSaver(Context context, StudioSource source, String name, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.source = source;
        this.name = name;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        StudioSource source = this.source;
        return new SourceIdSaver(this.context, source, this.name, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        SourceIdSaver saver = (SourceIdSaver) this.create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The body runs straight through without suspending, so invoke returns Unit without
        // checking for a suspended marker.
        saver.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown here, before anything is saved.
        kotlin.ResultKt.throwOnFailure(result);
        HomeWidgetStore store = HomeWidgetStore.primary;
        String id = this.source.getId();
        // The source id is read at run time, not when the saver is built.
        store.saveCredential(this.context, id, this.name);
        return kotlin.Unit.INSTANCE;
    }
}
