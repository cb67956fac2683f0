/*
 * Coroutine body that asks RefreshPolicy whether the "weather" family is due for the given context
 * and returns that answer as its result. invokeSuspend never suspends and runs straight through to
 * that call, so the coroutine finishes in one step.
 */
package com.cyvinix.one4widgets.studio;

import android.content.Context;

import java.util.List;

public final class WeatherProviderCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Context context;

    public WeatherProviderCoroutine(Context context, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new WeatherProviderCoroutine(this.context, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invoke builds a fresh instance through create with the new continuation; the scope
        // argument is only cast and is not kept.
        return ((WeatherProviderCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure, before any work is done.
        kotlin.ResultKt.throwOnFailure(result);
        List sources = app.widget3.RefreshPolicy.FAMILIES;
        // The context captured at construction is passed on; the answer becomes the coroutine's
        // result.
        return app.widget3.RefreshPolicy.isDue(this.context, "weather");
    }
}
