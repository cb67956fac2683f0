package com.cyvinix.one4widgets.studio;

import android.content.Context;

/**
 * Suspend block that returns FormulaUtils.loadDefaults for the captured context, with no other
 * work.
 */
public final class StudioDataLoader extends n8.i_2 implements kotlin.jvm.functions.Function2 {

    public final Context context;

    public StudioDataLoader(Context context, l8.d_2 continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final l8.d_2 create(Object obj, l8.d_2 continuation) {
        // Only the context is carried over to the new instance.
        return new StudioDataLoader(this.context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StudioDataLoader) create((kotlinx.coroutines.CoroutineScope) obj, (l8.d_2) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(java.lang.Object obj) {
        m8.a_2 coroutineSingletons = m8.a_2.COROUTINE_SUSPENDED;
        y0.c_2.D(obj);
        return FormulaUtils.loadDefaults(this.context);
    }
}
