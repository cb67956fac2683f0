package com.cyvinix.one4widgets.studio;

import android.content.Context;

/**
 * Coroutine body that passes the source id and the name to HomeWidgetStore.primary.saveCredential.
 */
public final class SourceIdSaver extends n8.i_2 implements u8.e_2 {
    public final Context context;
    public final StudioSource source;
    public final String name;

    public SourceIdSaver(Context context, StudioSource source, String name, l8.d_2 continuation) {
        super(2, continuation);
        this.context = context;
        this.source = source;
        this.name = name;
    }

    @Override
    public final l8.d_2 create(Object value, l8.d_2 continuation) {
        StudioSource source = this.source;
        String name = this.name;
        return new SourceIdSaver(this.context, source, name, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a fresh copy through create, runs its body once and returns Unit whatever
        // invokeSuspend yields.
        SourceIdSaver saver = (SourceIdSaver) this.create((F8.B_2) scope, (l8.d_2) continuation);
        h8.z_2 unit = h8.z_2.a;
        saver.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // suspended is never returned, because the body makes no call that takes a continuation.
        m8.a_2 suspended = m8.a_2.COROUTINE_SUSPENDED;
        y0.c_2.D(result);
        HomeWidgetStore store = HomeWidgetStore.primary;
        String id = this.source.getId();
        store.saveCredential(this.context, id, this.name);
        return h8.z_2.a;
    }
}
