package com.cyvinix.one4widgets.studio;

/**
 * Composable body with two variants. They differ only in the group key, the ResetFieldsLambda kind
 * (12 or 14) and the content passed to T.A0_2.i.
 */
public final class ComposableLambdaHolder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final androidx.compose.runtime.MutableState firstState;
    public final androidx.compose.runtime.MutableState secondState;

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
                    if (remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        remembered = new ResetFieldsLambda(this.firstState, this.secondState, 12);
                        composer.a0(remembered);
                    }
                    kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) remembered;
                    // Closes the group opened by Q just above. Q and p must stay paired.
                    composer.p(false);
                    T.A0_2.i(action, null, false, null, null, null, PresetModifiers.tenthPreset, composer, 805306374, 510);
                }
                return kotlin.Unit.INSTANCE;
            default:
                W.p_2 composer2 = (W.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 11) == 2 && composer2.x()) {
                    composer2.K();
                } else {
                    composer2.Q(-277818645);
                    Object remembered2 = composer2.G();
                    if (remembered2 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        remembered2 = new ResetFieldsLambda(this.firstState, this.secondState, 14);
                        composer2.a0(remembered2);
                    }
                    kotlin.jvm.functions.Function0 action2 = (kotlin.jvm.functions.Function0) remembered2;
                    composer2.p(false);
                    T.A0_2.i(action2, null, false, null, null, null, StudioComposables2.studioDialogContent, composer2, 805306374, 510);
                }
                return kotlin.Unit.INSTANCE;
        }
    }

    public ComposableLambdaHolder(androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, int kind) {
        super(2);
        this.kind = kind;
        this.firstState = mutableState;
        this.secondState = mutableState2;
    }
}
