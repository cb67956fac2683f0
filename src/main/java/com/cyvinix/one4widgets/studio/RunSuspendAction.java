/*
 * A coroutine body that runs a stored no-argument function once and returns whatever it returns.
 * create wraps the same function in a new instance bound to the given continuation, and invoke
 * builds that instance and starts it with Unit.
 */
package com.cyvinix.one4widgets.studio;

public final class RunSuspendAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final kotlin.jvm.internal.Lambda $function;

    /**
     * callback must also be a kotlin.jvm.internal.Lambda, otherwise this cast throws ClassCastException.
     */
    public RunSuspendAction(kotlin.jvm.functions.Function0 callback, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$function = (kotlin.jvm.internal.Lambda) callback;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // The function is cast back to Function0 to satisfy the constructor, which casts it to
        // Lambda again.
        return new RunSuspendAction((kotlin.jvm.functions.Function0) this.$function, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The CoroutineScope argument is only cast; the new instance keeps just the continuation.
        return ((RunSuspendAction) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows if the resume value is a failed Result. The body has no
        // suspension point, so it never returns COROUTINE_SUSPENDED.
        kotlin.ResultKt.throwOnFailure(obj);
        return ((kotlin.jvm.functions.Function0) this.$function).invoke();
    }
}
