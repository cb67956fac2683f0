/*
 * Zero-argument action that writes a fixed string into a Compose MutableState; every variant
 * performs the same write.
 */
package com.cyvinix.one4widgets.studio;

public final class SetStringStateAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final int variant;
    public final String value;
    public final androidx.compose.runtime.MutableState state;

    public SetStringStateAction(String value, androidx.compose.runtime.MutableState state, int variant) {
        super(0);
        this.variant = variant;
        this.value = value;
        this.state = state;
    }

    /**
     * The variant only tells instances apart; whichever branch runs, readers of the state see
     * value after the call and recompose on the change.
     */
    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.state.setValue(this.value);
                return kotlin.Unit.INSTANCE;
            case 1:
                this.state.setValue(this.value);
                return kotlin.Unit.INSTANCE;
            default:
                this.state.setValue(this.value);
                return kotlin.Unit.INSTANCE;
        }
    }
}
