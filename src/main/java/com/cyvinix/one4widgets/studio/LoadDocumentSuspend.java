package com.cyvinix.one4widgets.studio;

import android.content.Context;

import com.cyvinix.one4widgets.studio.StudioPackRepository;

/**
 * Coroutine body that loads the named entry from the project's draft through StudioPackRepository.
 * create copies the captured fields so each run starts from them.
 */
public final class LoadDocumentSuspend extends n8.i_2 implements u8.e_2 {
    public final Context context;
    public final StudioProject project;
    public final String name;

    public LoadDocumentSuspend(Context context, StudioProject studioProject, String name, l8.d_2 continuation) {
        super(2, continuation);
        this.context = context;
        this.project = studioProject;
        this.name = name;
    }

    @Override
    public final l8.d_2 create(Object value, l8.d_2 continuation) {
        return new LoadDocumentSuspend(this.context, this.project, this.name, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LoadDocumentSuspend) create((F8.B_2) scope, (l8.d_2) continuation)).invokeSuspend(h8.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        m8.a_2 coroutineSingletons = m8.a_2.COROUTINE_SUSPENDED;
        y0.c_2.D(result);
        return StudioPackRepository.get(this.context).load(this.project.getDraft(), this.name);
    }
}
