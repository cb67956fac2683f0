/*
 * Asks WidgetPreviewSource on a coroutine for the preview bundle of one wallpaper id and reports
 * that bundle's wallpaper_available flag as the coroutine's value.
 */
package com.cyvinix.one4widgets.studio;

import android.content.Context;
import android.os.BaseBundle;

public final class WallpaperAvailabilityLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Context $context;
    public final int $wallpaperId;

    /**
     * i9 is stored as the wallpaper id that is sent with the preview request.
     */
    public WallpaperAvailabilityLoader(Context context, int i9, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$wallpaperId = i9;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new WallpaperAvailabilityLoader(this.$context, this.$wallpaperId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((WallpaperAvailabilityLoader) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        WidgetPreviewSource studioPreviewCache = WidgetPreviewSource.INSTANCE;
        BaseBundle baseBundleFetchPreviewBundle = WidgetPreviewSource.fetchPreviewBundle(this.$context, this.$wallpaperId, null);
        // The result has three states. It is null when no bundle came back; otherwise it is the
        // stored flag, and true stands in when the bundle lacks the wallpaper_available key, so a
        // missing key reads as available.
        return baseBundleFetchPreviewBundle != null ? Boolean.valueOf(baseBundleFetchPreviewBundle.getBoolean("wallpaper_available", true)) : null;
    }
}
