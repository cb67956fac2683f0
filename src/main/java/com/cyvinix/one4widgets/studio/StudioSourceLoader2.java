package com.cyvinix.one4widgets.studio;

import android.content.Context;

/**
 * Coroutine body that refreshes a single source and returns the result wrapped in h8.m_2.
 */
public final class StudioSourceLoader2 extends n8.i_2 implements kotlin.jvm.functions.Function2 {
    public final Context context;
    public final StudioSource source;

    public StudioSourceLoader2(Context context, StudioSource studioSource, l8.d_2 continuation) {
        super(2, continuation);
        this.context = context;
        this.source = studioSource;
    }

    @Override
    public final l8.d_2 create(Object obj, l8.d_2 continuation) {
        return new StudioSourceLoader2(this.context, this.source, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StudioSourceLoader2) create((kotlinx.coroutines.CoroutineScope) obj, (l8.d_2) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        m8.a_2 coroutineSingletons = m8.a_2.COROUTINE_SUSPENDED;
        y0.c_2.D(obj);
        StudioSourceRefresher studioSourceRefresher = StudioSourceRefresher.INSTANCE;
        // The refresh runs directly in this body with true as its third argument, and nothing
        // suspends before it returns.
        Object result = StudioSourceRefresher.refreshSource(this.context, this.source, true);
        return new h8.m_2(result);
    }
}
