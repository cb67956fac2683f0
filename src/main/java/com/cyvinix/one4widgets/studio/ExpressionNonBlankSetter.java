package com.cyvinix.one4widgets.studio;

/**
 * Coroutine body that flips a flag once the value has an expression.
 */
public final class ExpressionNonBlankSetter extends n8.i_2 implements u8.e_2 {
    public final StudioValue value;
    public final W.V_2 state;

    public ExpressionNonBlankSetter(StudioValue value, W.V_2 state, l8.d_2 continuation) {
        super(2, continuation);
        this.value = value;
        this.state = state;
    }

    @Override
    public final l8.d_2 create(Object obj, l8.d_2 continuation) {
        // Each launch gets a fresh instance that shares the same value and state.
        return new ExpressionNonBlankSetter(this.value, this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ExpressionNonBlankSetter) create((F8.B_2) obj, (l8.d_2) obj2)).invokeSuspend(h8.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        m8.a_2 coroutineSingletons = m8.a_2.COROUTINE_SUSPENDED;
        y0.c_2.D(obj);
        // Sets the state only to true when D8.n_2.D0 is false for the expression. It never resets
        // the state to false.
        if (!D8.n_2.D0(value.getExpression())) {
            this.state.setValue(Boolean.TRUE);
        }
        return h8.z_2.a;
    }
}
