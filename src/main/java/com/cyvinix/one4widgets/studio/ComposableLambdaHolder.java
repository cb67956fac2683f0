/*
 * Composable content block, called with a Composer and change flags, that draws a text button
 * whose action is a ResetFieldsLambda built over two shared MutableState values. kind chooses
 * between two variants, which differ only in the code given to that lambda and in the content
 * passed to StudioUiGlue.textButton. The action is remembered inside a replace group, so it is
 * built once per position in the composition and the same Function0 instance goes to the button on
 * later recompositions.
 */
package com.cyvinix.one4widgets.studio;

public final class ComposableLambdaHolder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    /**
     * 0 selects the tenthPreset variant; any other value selects the studioDialogContent variant.
     */
    public final int kind;
    public final androidx.compose.runtime.MutableState firstState;
    public final androidx.compose.runtime.MutableState secondState;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                // When the flags masked with 11 equal 2 and the composer allows skipping, the
                // earlier output is kept and the whole body is skipped, including the remember.
                if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(-1731312433);
                    Object remembered = composer.rememberedValue();
                    // An empty slot means this is the first composition at this position; later
                    // passes reuse the stored lambda, which keeps the states it captured then.
                    if (remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        remembered = new ResetFieldsLambda(this.firstState, this.secondState, 12);
                        composer.updateRememberedValue(remembered);
                    }
                    kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) remembered;
                    composer.endReplaceGroup();
                    StudioUiGlue.textButton(action, null, true, PresetModifiers.tenthPreset, 0, composer, 0);
                }
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composerArg;
                if ((((Number) changedArg).intValue() & 11) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    composer2.startReplaceGroup(-277818645);
                    Object remembered2 = composer2.rememberedValue();
                    if (remembered2 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        remembered2 = new ResetFieldsLambda(this.firstState, this.secondState, 14);
                        composer2.updateRememberedValue(remembered2);
                    }
                    kotlin.jvm.functions.Function0 action2 = (kotlin.jvm.functions.Function0) remembered2;
                    composer2.endReplaceGroup();
                    StudioUiGlue.textButton(action2, null, true, StudioComposables2.studioDialogContent, 0, composer2, 0);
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
