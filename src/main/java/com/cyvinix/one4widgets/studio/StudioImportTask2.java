/*
 * Coroutine body that imports a photo from a Uri by calling StudioAssets.importPhoto with the
 * captured activity and Uri, and returns that call's result as the coroutine result. invoke builds
 * a fresh instance through create with the given continuation and runs invokeSuspend at once, and
 * the body has no suspension point.
 */
package com.cyvinix.one4widgets.studio;

import android.net.Uri;

public final class StudioImportTask2 extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final StudioProjectActivity $activity;
    public final Uri $uri;

    public StudioImportTask2(StudioProjectActivity studioProjectActivity, Uri uri, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$activity = studioProjectActivity;
        this.$uri = uri;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((StudioImportTask2)
                    create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new StudioImportTask2(this.$activity, this.$uri, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the exception if the resumed result carries a failure, before any import
        // starts.
        kotlin.ResultKt.throwOnFailure(result);
        return StudioAssets.importPhoto(this.$activity, this.$uri);
    }
}
