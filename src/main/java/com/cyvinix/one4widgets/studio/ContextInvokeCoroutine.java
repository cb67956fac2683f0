package com.cyvinix.one4widgets.studio;

import android.content.Context;

/**
 * Coroutine body that calls the block with the context and returns its result.
 */
public final class ContextInvokeCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final kotlin.jvm.internal.Lambda block;
    public final Context context;

    public ContextInvokeCoroutine(kotlin.jvm.functions.Function1 function1, Context context, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        // The block is stored as kotlin.jvm.internal.Lambda and cast back to kotlin.jvm.functions.Function1 whenever it is passed on or
        // called.
        this.block = (kotlin.jvm.internal.Lambda) function1;
        this.context = context;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ContextInvokeCoroutine((kotlin.jvm.functions.Function1) block, context, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ContextInvokeCoroutine) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // The block's return value becomes the coroutine's result unchanged.
        return ((kotlin.jvm.functions.Function1) block).invoke(context);
    }
}
