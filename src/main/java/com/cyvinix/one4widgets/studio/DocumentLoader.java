package com.cyvinix.one4widgets.studio;

import android.content.Context;

import com.cyvinix.one4widgets.studio.StudioCache;

/**
 * Loads a project's draft document and resizes it to the size held in the given state.
 */
public final class DocumentLoader extends n8.i_2 implements u8.e_2 {
    public final Context context;
    public final StudioProject source;
    public final W.V_2 state;

    public DocumentLoader(Context context, StudioProject source, W.V_2 state, l8.d_2 continuation) {
        super(2, continuation);
        this.context = context;
        this.source = source;
        this.state = state;
    }

    @Override
    public final l8.d_2 create(Object obj, l8.d_2 continuation) {
        StudioProject project = this.source;
        W.V_2 state = this.state;
        return new DocumentLoader(context, project, state, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((DocumentLoader) create((F8.B_2) coroutineScope, (l8.d_2) continuation)).invokeSuspend(h8.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        m8.a_2 coroutineSingletons = m8.a_2.COROUTINE_SUSPENDED;
        y0.c_2.D(obj);
        // The target size is read from state when the body runs, not when the loader is built, so
        // the latest value is used. The draft is loaded through StudioCache before resizing.
        return StudioDocuments.resizeDocument(StudioCache.get(context).loadDocument(source.draft), (h8.j) state.getValue());
    }
}
