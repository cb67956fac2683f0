package com.cyvinix.one4widgets.studio;

import android.content.Context;

/**
 * Coroutine body that calls the block with the context and returns its result.
 */
public final class ContextInvokeCoroutine extends n8.i_2 implements u8.e_2 {
    public final v8.l_2 block;
    public final Context context;

    public ContextInvokeCoroutine(u8.c_2 function1, Context context, l8.d_2 continuation) {
        super(2, continuation);
        // The block is stored as v8.l_2 and cast back to u8.c_2 whenever it is passed on or
        // called.
        this.block = (v8.l_2) function1;
        this.context = context;
    }

    @Override
    public final l8.d_2 create(Object obj, l8.d_2 continuation) {
        return new ContextInvokeCoroutine((u8.c_2) block, context, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ContextInvokeCoroutine) create((F8.B_2) coroutineScope, (l8.d_2) continuation)).invokeSuspend(h8.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        m8.a_2 coroutineSingletons = m8.a_2.COROUTINE_SUSPENDED;
        y0.c_2.D(obj);
        // The block's return value becomes the coroutine's result unchanged.
        return ((u8.c_2) block).invoke(context);
    }
}
