/*
 * A coroutine body that reports whether a stored credential exists for the source's id. It calls
 * HomeWidgetStore.primary.loadCredential with the context and id, and returns true when the result
 * is not null. It finishes in one step without suspending, and create builds a fresh copy holding
 * the same context and source.
 */
package com.cyvinix.one4widgets.studio;

import android.content.Context;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class WidgetExistsCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final StudioSource source;

    public WidgetExistsCheck(Context context, StudioSource studioSource, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.source = studioSource;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new WidgetExistsCheck(this.context, this.source, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((WidgetExistsCheck) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the resume value is rethrown before any lookup happens.
        kotlin.ResultKt.throwOnFailure(obj);
        HomeWidgetStore homeWidgetStore = HomeWidgetStore.primary;
        Context context = this.context;
        StudioSource studioSource = this.source;
        // The Boolean is boxed because the coroutine returns Object. An exception thrown by
        // loadCredential propagates to the caller rather than becoming false.
        return Boolean.valueOf(homeWidgetStore.loadCredential(context, studioSource.getId()) != null);
    }
}
