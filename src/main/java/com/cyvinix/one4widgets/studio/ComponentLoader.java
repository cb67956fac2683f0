package com.cyvinix.one4widgets.studio;

import android.content.Context;

/**
 * Suspend block that looks up the components matching the captured component's id.
 */
public final class ComponentLoader extends n8.i_2 implements u8.e_2 {

    public final Context context;

    public final StudioComponent component;

    public ComponentLoader(Context context, StudioComponent component, l8.d_2 continuation) {
        super(2, continuation);
        this.context = context;
        this.component = component;
    }

    @Override
    public final l8.d_2 create(Object obj, l8.d_2 continuation) {
        return new ComponentLoader(this.context, this.component, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ComponentLoader) create((F8.B_2) obj, (l8.d_2) obj2)).invokeSuspend(h8.z_2.a);
    }

    @Override
    public final Object invokeSuspend(java.lang.Object obj) {
        m8.a_2 coroutineSingletons = m8.a_2.COROUTINE_SUSPENDED;
        y0.c_2.D(obj);
        // The result depends only on the id, so two components that share an id get the same list.
        return i8.m_2.L0(StudioPackRepository.Companion.open(this.context).findComponents(this.component.getId()));
    }
}
