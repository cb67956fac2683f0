package com.cyvinix.one4widgets.studio;

/**
 * Coroutine body that calls b() on its target once and completes. create() passes the same target
 * to every new instance.
 */
public final class StudioRefreshCoroutine extends n8.i_2 implements kotlin.jvm.functions.Function2 {
    public final n0.n_2 target;

    public StudioRefreshCoroutine(n0.n_2 target, l8.d_2 continuation) {
        super(2, continuation);
        this.target = target;
    }

    @Override
    public final l8.d_2 create(Object obj, l8.d_2 continuation) {
        return new StudioRefreshCoroutine(this.target, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StudioRefreshCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (l8.d_2) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        m8.a_2 coroutineSingletons = m8.a_2.COROUTINE_SUSPENDED;
        y0.c_2.D(obj);
        // Nothing suspends here, so the call finishes before the body returns.
        this.target.b();
        return kotlin.Unit.INSTANCE;
    }
}
