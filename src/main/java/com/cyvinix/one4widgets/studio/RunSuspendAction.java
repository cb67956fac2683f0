package com.cyvinix.one4widgets.studio;

public final class RunSuspendAction extends n8.i_2 implements u8.e_2 {
    public final v8.l_2 $function;

    /**
     * callback must also be a v8.l_2, otherwise this cast throws ClassCastException.
     */
    public RunSuspendAction(u8.a_2 callback, l8.d_2 continuation) {
        super(2, continuation);
        this.$function = (v8.l_2) callback;
    }

    @Override
    public final l8.d_2 create(Object obj, l8.d_2 continuation) {
        return new RunSuspendAction((u8.a_2) this.$function, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RunSuspendAction) create((F8.B_2) obj, (l8.d_2) obj2)).invokeSuspend(h8.z_2.a);
    }

    /**
     * Runs the callback once, without suspending, and returns whatever it returns.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        m8.a_2 coroutineSingletons = m8.a_2.COROUTINE_SUSPENDED;
        y0.c_2.D(obj);
        return ((u8.a_2) this.$function).a();
    }
}
