package com.cyvinix.one4widgets.studio;

import android.net.Uri;

/**
 * Coroutine body that imports a font from the URI for the studio project activity.
 */
public final class ActivityUriLoader extends n8.i_2 implements u8.e_2 {
    public final StudioProjectActivity $activity;
    public final Uri $uri;

    public ActivityUriLoader(StudioProjectActivity studioProjectActivity, Uri uri, l8.d_2 continuation) {
        super(2, continuation);
        this.$activity = studioProjectActivity;
        this.$uri = uri;
    }

    @Override
    public final l8.d_2 create(Object obj, l8.d_2 continuation) {
        return new ActivityUriLoader(this.$activity, this.$uri, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ActivityUriLoader) create((F8.B_2) obj, (l8.d_2) obj2)).invokeSuspend(h8.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        m8.a_2 coroutineSingletons = m8.a_2.COROUTINE_SUSPENDED;
        y0.c_2.D(obj);
        // The result of importFont is returned as the coroutine's value.
        return StudioAssets.importFont(this.$activity, this.$uri);
    }
}
