package com.cyvinix.one4widgets.studio;

public final class StudioContentLambda2 extends v8.l_2 implements u8.e_2 {
    public final int first;
    public final int second;
    public final u8.a_2 firstAction;
    public final v8.l_2 secondAction;

    public StudioContentLambda2(int first, int second, u8.a_2 firstAction, u8.a_2 secondAction, int changed) {
        super(2);
        this.first = first;
        this.second = second;
        this.firstAction = firstAction;
        // Stored as v8.l_2 though declared u8.a_2, so an argument not of both types throws
        // ClassCastException when constructed.
        this.secondAction = (v8.l_2) secondAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        W.p_2 composer = (W.p_2) obj;
        ((Number) obj2).intValue();
        // Cast back to u8.a_2 to match the parameter type actionPair takes.
        FormulaUtils.actionPair(this.first, this.second, this.firstAction, (u8.a_2) this.secondAction, composer, W.d_2.a0(385));
        return h8.z_2.a;
    }
}
