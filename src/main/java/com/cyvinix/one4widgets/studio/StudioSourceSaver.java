package com.cyvinix.one4widgets.studio;

import android.content.Context;

/**
 * Coroutine body that stores an empty string as the credential for the source's id.
 */
public final class StudioSourceSaver extends n8.i_2 implements kotlin.jvm.functions.Function2 {
    public final Context $context;
    public final StudioSource $source;

    public StudioSourceSaver(Context context, StudioSource studioSource, l8.d_2 continuation) {
        this.$context = context;
        this.$source = studioSource;
        super(2, continuation);
    }

    @Override
    public final l8.d_2 create(Object value, l8.d_2 completion) {
        return new StudioSourceSaver(this.$context, this.$source, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((StudioSourceSaver) create((kotlinx.coroutines.CoroutineScope) p1, (l8.d_2) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutine_suspended = m8.a_2.COROUTINE_SUSPENDED;
        // No suspension point follows, so the write runs to completion on the first resume.
        y0.c_2.D(result);
        HomeWidgetStore.INSTANCE.saveCredential(this.$context, this.$source.getId(), "");
        return kotlin.Unit.INSTANCE;
    }
}
