/*
 * Coroutine body that fetches the pin store for the context, passes it the request's token to
 * discard and returns Unit. It has no suspension points, so one invokeSuspend call finishes it.
 */
package com.cyvinix.one4widgets.studio;

import android.content.Context;

import com.cyvinix.one4widgets.studio.StudioPinStore;

/**
 * Hands the pin request's token to the pin store, which drops that request.
 */
public final class WidgetUpdateJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final /* synthetic */ Context context;
    public final /* synthetic */ StudioPinRequest request;

    public WidgetUpdateJob(Context context, StudioPinRequest studioPinRequest, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.request = studioPinRequest;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new WidgetUpdateJob(this.context, this.request, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((WidgetUpdateJob) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resumption is rethrown here, so discard is not called.
        kotlin.ResultKt.throwOnFailure(obj);
        // Only the token is handed over; the rest of the request is not read here.
        StudioPinStore.Companion.get(this.context).discard(this.request.token);
        return kotlin.Unit.INSTANCE;
    }
}
