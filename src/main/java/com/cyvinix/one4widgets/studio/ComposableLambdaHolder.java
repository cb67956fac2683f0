package com.cyvinix.one4widgets.studio;

/**
 * Composable body with two variants. They differ only in the group key, the ResetFieldsLambda kind
 * (12 or 14) and the content passed to T.A0_2.i.
 */
public final class ComposableLambdaHolder extends v8.l_2 implements u8.e_2 {
    public final int kind;
    public final W.V_2 firstState;
    public final W.V_2 secondState;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                W.p_2 composer = (W.p_2) composerArg;
                // When the changed flags match and the composer allows skipping, the body is
                // skipped.
                if ((((Number) changedArg).intValue() & 11) == 2 && composer.x()) {
                    composer.K();
                } else {
                    composer.Q(-1731312433);
                    // The action is created once and stored in the composition, so recompositions
                    // reuse the same lambda over both states.
                    Object remembered = composer.G();
                    if (remembered == W.l_2.a) {
                        remembered = new ResetFieldsLambda(this.firstState, this.secondState, 12);
                        composer.a0(remembered);
                    }
                    u8.a_2 action = (u8.a_2) remembered;
                    // Closes the group opened by Q just above. Q and p must stay paired.
                    composer.p(false);
                    T.A0_2.i(action, null, false, null, null, null, PresetModifiers.presetJ, composer, 805306374, 510);
                }
                return h8.z_2.a;
            default:
                W.p_2 composer2 = (W.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 11) == 2 && composer2.x()) {
                    composer2.K();
                } else {
                    composer2.Q(-277818645);
                    Object remembered2 = composer2.G();
                    if (remembered2 == W.l_2.a) {
                        remembered2 = new ResetFieldsLambda(this.firstState, this.secondState, 14);
                        composer2.a0(remembered2);
                    }
                    u8.a_2 action2 = (u8.a_2) remembered2;
                    composer2.p(false);
                    T.A0_2.i(action2, null, false, null, null, null, StudioComposables2.studioDialogContent, composer2, 805306374, 510);
                }
                return h8.z_2.a;
        }
    }

    public ComposableLambdaHolder(W.V_2 mutableState, W.V_2 mutableState2, int kind) {
        super(2);
        this.kind = kind;
        this.firstState = mutableState;
        this.secondState = mutableState2;
    }
}
