/*
 * Wraps one Compose MutableState in a no-argument callback that writes a fixed value to it, chosen
 * by type. Null is written for types 0, 1, 2, 8 and 15; TRUE for 5, 6, 16, 19, 23 and 28; and
 * FALSE for 7, 9, 10, 17, 18, 20, 21, 24, 25 and any other value. Types 3 and 12 call setFlag with
 * true and 4, 13 and 14 with false; type 11 writes an empty string. Types 22, 26 and 27 flip the
 * current Boolean.
 */
package com.cyvinix.one4widgets.studio;

public final class StateSetter2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    // Selects which state update this instance performs.
    public final int type;

    /**
     * The one state every branch writes; it must accept the value its type writes, such as null, a
     * Boolean or a String.
     */
    public final androidx.compose.runtime.MutableState state;

    public StateSetter2(int i2, androidx.compose.runtime.MutableState mutableState) {
        super(0);
        this.type = i2;
        this.state = mutableState;
    }

    /**
     * Always returns Unit, so callers cannot tell which branch ran.
     */
    @Override
    public final Object invoke() {
        Object objTrue;
        switch (this.type) {
            case 0:
                this.state.setValue(null);
                return kotlin.Unit.INSTANCE;
            case 1:
                this.state.setValue(null);
                return kotlin.Unit.INSTANCE;
            case 2:
                this.state.setValue(null);
                return kotlin.Unit.INSTANCE;
            case 3:
                // Goes through StudioLazyListBuilder.setFlag rather than setValue, unlike the
                // Boolean branches.
                StudioLazyListBuilder.setFlag(this.state, true);
                return kotlin.Unit.INSTANCE;
            case 4:
                StudioLazyListBuilder.setFlag(this.state, false);
                return kotlin.Unit.INSTANCE;
            case 5:
                objTrue = Boolean.TRUE;
                this.state.setValue(objTrue);
                return kotlin.Unit.INSTANCE;
            case 6:
                objTrue = Boolean.TRUE;
                this.state.setValue(objTrue);
                return kotlin.Unit.INSTANCE;
            case 7:
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 8:
                this.state.setValue(null);
                return kotlin.Unit.INSTANCE;
            case 9:
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 10:
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 11:
                // Clears a text state to the empty string rather than to null.
                this.state.setValue("");
                return kotlin.Unit.INSTANCE;
            case 12:
                StudioLazyListBuilder.setFlag(this.state, true);
                return kotlin.Unit.INSTANCE;
            case 13:
                StudioLazyListBuilder.setFlag(this.state, false);
                return kotlin.Unit.INSTANCE;
            case 14:
                StudioLazyListBuilder.setFlag(this.state, false);
                return kotlin.Unit.INSTANCE;
            case 15:
                this.state.setValue(null);
                return kotlin.Unit.INSTANCE;
            case 16:
                objTrue = Boolean.TRUE;
                this.state.setValue(objTrue);
                return kotlin.Unit.INSTANCE;
            case 17:
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 18:
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 19:
                objTrue = Boolean.TRUE;
                this.state.setValue(objTrue);
                return kotlin.Unit.INSTANCE;
            case 20:
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 21:
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 22:
                androidx.compose.runtime.MutableState mutableState = this.state;
                // Reads and then writes the same state. The state must hold a non-null Boolean, or
                // the unboxing throws NullPointerException. Example: false becomes true.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return kotlin.Unit.INSTANCE;
            case 23:
                objTrue = Boolean.TRUE;
                this.state.setValue(objTrue);
                return kotlin.Unit.INSTANCE;
            case 24:
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 25:
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 26:
                androidx.compose.runtime.MutableState mutableState2 = this.state;
                mutableState2.setValue(Boolean.valueOf(!((Boolean) mutableState2.getValue()).booleanValue()));
                return kotlin.Unit.INSTANCE;
            case 27:
                androidx.compose.runtime.MutableState mutableState3 = this.state;
                mutableState3.setValue(Boolean.valueOf(!((Boolean) mutableState3.getValue()).booleanValue()));
                return kotlin.Unit.INSTANCE;
            case 28:
                objTrue = Boolean.TRUE;
                this.state.setValue(objTrue);
                return kotlin.Unit.INSTANCE;
            // Catches every type not listed, including negatives and values above 28.
            default:
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
        }
    }
}
