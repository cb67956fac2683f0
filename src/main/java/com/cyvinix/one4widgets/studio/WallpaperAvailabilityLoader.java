package com.cyvinix.one4widgets.studio;

import android.content.Context;
import android.os.BaseBundle;

/**
 * Coroutine body that reports whether the wallpaper is available for the given widget id.
 */
public final class WallpaperAvailabilityLoader extends n8.i_2 implements u8.e_2 {
    public final Context $context;
    public final int $wallpaperId;

    public WallpaperAvailabilityLoader(Context context, int i9, l8.d_2 continuation) {
        super(2, continuation);
        this.$context = context;
        this.$wallpaperId = i9;
    }

    @Override
    public final l8.d_2 create(Object obj, l8.d_2 continuation) {
        return new WallpaperAvailabilityLoader(this.$context, this.$wallpaperId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((WallpaperAvailabilityLoader) create((F8.B_2) obj, (l8.d_2) obj2)).invokeSuspend(h8.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        m8.a_2 coroutineSingletons = m8.a_2.COROUTINE_SUSPENDED;
        y0.c_2.D(obj);
        StudioPreviewCache studioPreviewCache = StudioPreviewCache.INSTANCE;
        Context context = this.$context;
        BaseBundle baseBundleFetchPreviewBundle = StudioPreviewCache.fetchPreviewBundle(context, this.$wallpaperId, null);
        // Returns null when no preview bundle is fetched. A bundle without the key counts as
        // available (true).
        return baseBundleFetchPreviewBundle != null ? Boolean.valueOf(baseBundleFetchPreviewBundle.getBoolean("wallpaper_available", true)) : null;
    }
}
