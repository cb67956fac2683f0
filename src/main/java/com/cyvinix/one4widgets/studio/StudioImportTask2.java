package com.cyvinix.one4widgets.studio;

import android.net.Uri;

/**
 * Coroutine body whose result is whatever StudioAssets.importPhoto returns for this activity and
 * uri.
 */
public final class StudioImportTask2 extends n8.i_2 implements u8.e_2 {
    public final StudioProjectActivity $activity;
    public final Uri $uri;

    public StudioImportTask2(StudioProjectActivity studioProjectActivity, Uri uri, l8.d_2 continuation) {
        super(2, continuation);
        this.$activity = studioProjectActivity;
        this.$uri = uri;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((StudioImportTask2)
                    create((F8.B_2) scope, (l8.d_2) completion)).invokeSuspend(h8.z_2.a);
    }

    @Override
    public final l8.d_2 create(Object value, l8.d_2 continuation) {
        // Each new instance gets the same activity and uri, so every run imports from identical
        // inputs.
        return new StudioImportTask2(this.$activity, this.$uri, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        m8.a_2 coroutineSuspended = m8.a_2.COROUTINE_SUSPENDED;
        y0.c_2.D(result);
        return StudioAssets.importPhoto(this.$activity, this.$uri);
    }
}
