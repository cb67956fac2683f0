/*
 * Runs a font import as a coroutine body: it keeps a StudioProjectActivity and a Uri, and when the
 * coroutine starts it passes both to StudioAssets.importFont and returns that call's result as the
 * coroutine's value.
 */
package com.cyvinix.one4widgets.studio;

import android.net.Uri;

public final class ActivityUriLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final StudioProjectActivity $activity;
    public final Uri $uri;

    public ActivityUriLoader(StudioProjectActivity studioProjectActivity, Uri uri, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$activity = studioProjectActivity;
        this.$uri = uri;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ActivityUriLoader(this.$activity, this.$uri, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a fresh copy tied to the given continuation through create, then runs its
        // body at once with Unit as the resumed value; the scope argument is only cast, never
        // read.
        return ((ActivityUriLoader) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        return StudioAssets.INSTANCE.importFont(this.$activity, this.$uri);
    }
}
