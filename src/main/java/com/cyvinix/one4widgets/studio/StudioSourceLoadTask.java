package com.cyvinix.one4widgets.studio;

import android.content.Context;

/**
 * Coroutine body that refreshes one source and returns its status message paired with a snapshot.
 */
public final class StudioSourceLoadTask extends n8.i_2 implements kotlin.jvm.functions.Function2 {

    public final Context context;
    public final StudioSource source;

    public StudioSourceLoadTask(Context context, StudioSource source, l8.d_2 continuation) {
        super(2, continuation);
        this.context = context;
        this.source = source;
    }

    @Override
    public final l8.d_2 create(Object obj, l8.d_2 continuation) {
        return new StudioSourceLoadTask(this.context, this.source, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StudioSourceLoadTask) create((kotlinx.coroutines.CoroutineScope) obj, (l8.d_2) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        m8.a_2 suspended = m8.a_2.COROUTINE_SUSPENDED;
        y0.c_2.D(obj);
        StudioSourceRefresher studioSourceRefresher = StudioSourceRefresher.INSTANCE;
        StudioSource source = this.source;
        Context context = this.context;
        // The refresh runs first, so the status message and the snapshot read below are taken
        // after it returns.
        StudioSourceRefresher.refreshSource(context, source, true);
        String statusMessage = StudioSourceRefresher.getStatusMessage(context, source);
        DataSnapshot snapshot = StudioSourceRefresher.loadSourceSnapshot(context, i3.s_2.u(source), false);
        return new h8.j(statusMessage, snapshot);
    }
}
