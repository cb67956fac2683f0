/*
 * A coroutine lambda that asks a single FocusRequester for focus and finishes on its first
 * resumption. It has no suspension point.
 */
package com.cyvinix.one4widgets.studio;

/**
 * Coroutine body that calls requestFocus() on its target once and completes. create() passes the same target
 * to every new instance.
 */
public final class StudioRefreshCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final androidx.compose.ui.focus.FocusRequester target;

    public StudioRefreshCoroutine(androidx.compose.ui.focus.FocusRequester target, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.target = target;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new StudioRefreshCoroutine(this.target, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a new instance bound to the given continuation and runs it at once with
        // Unit as the start value. The scope argument is only cast, never stored.
        return ((StudioRefreshCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, this rethrows it, so requestFocus is not
        // called in that case.
        kotlin.ResultKt.throwOnFailure(obj);
        this.target.requestFocus();
        // Unit is returned directly rather than the suspended marker, so the caller sees
        // completion at once.
        return kotlin.Unit.INSTANCE;
    }
}
