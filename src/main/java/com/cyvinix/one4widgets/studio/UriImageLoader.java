/*
 * Imports the photo at a given URI for the editor activity as a coroutine body, returning the
 * result of StudioAssets.importPhoto. invoke rebinds the activity and URI to the caller's
 * continuation through create and runs the body at once.
 */
package com.cyvinix.one4widgets.studio;

import android.net.Uri;

public final class UriImageLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final StudioEditorActivity activity;

    public final Uri uri;

    public UriImageLoader(StudioEditorActivity activity, Uri uri, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.uri = uri;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // The scope argument is not kept; only the activity and URI are carried over.
        return new UriImageLoader(this.activity, this.uri, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UriImageLoader) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(java.lang.Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        kotlin.Lazy shared = StudioAssets.INSTANCE.getBitmapCache();
        // Any exception from the import propagates to the caller, since nothing here catches it.
        return StudioAssets.importPhoto(this.activity, this.uri);
    }
}
