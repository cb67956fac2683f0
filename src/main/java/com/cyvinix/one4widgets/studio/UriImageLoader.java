package com.cyvinix.one4widgets.studio;

import android.net.Uri;

/**
 * Suspend block that imports the photo at the captured URI through StudioAssets.importPhoto.
 */
public final class UriImageLoader extends n8.i_2 implements u8.e_2 {

    public final StudioEditorActivity activity;

    public final Uri uri;

    public UriImageLoader(StudioEditorActivity activity, Uri uri, l8.d_2 continuation) {
        super(2, continuation);
        // The activity stays referenced until the block finishes, so a slow import keeps it alive.
        this.activity = activity;
        this.uri = uri;
    }

    @Override
    public final l8.d_2 create(Object obj, l8.d_2 continuation) {
        return new UriImageLoader(this.activity, this.uri, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UriImageLoader) create((F8.B_2) obj, (l8.d_2) obj2)).invokeSuspend(h8.z_2.a);
    }

    @Override
    public final Object invokeSuspend(java.lang.Object obj) {
        m8.a_2 coroutineSingletons = m8.a_2.COROUTINE_SUSPENDED;
        y0.c_2.D(obj);
        h8.o_2 shared = StudioAssets.sharedValue;
        return StudioAssets.importPhoto(this.activity, this.uri);
    }
}
