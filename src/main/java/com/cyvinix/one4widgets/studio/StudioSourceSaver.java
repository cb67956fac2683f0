/*
 * Coroutine body that passes an empty credential string for one StudioSource to
 * HomeWidgetStore.saveCredential, keyed by the source's id. It has no suspension point and runs
 * straight through.
 */
package com.cyvinix.one4widgets.studio;

import android.content.Context;

public final class StudioSourceSaver extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Context $context;
    public final StudioSource $source;

    public StudioSourceSaver(Context context, StudioSource studioSource, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$source = studioSource;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new StudioSourceSaver(this.$context, this.$source, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Builds that instance and runs its body with Unit as the prior result.
        return ((StudioSourceSaver) create((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutine_suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the prior step delivered a failure instead of a value.
        kotlin.ResultKt.throwOnFailure(result);
        HomeWidgetStore.INSTANCE.saveCredential(this.$context, this.$source.getId(), "");
        return kotlin.Unit.INSTANCE;
    }
}
