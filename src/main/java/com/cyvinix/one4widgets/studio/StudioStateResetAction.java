/*
 * Zero-argument action on one MutableState whose effect is picked by switching_field. Depending on
 * the index it writes false, true or null, flips a Boolean, calls resetDragStart on a
 * StudioCanvasView held in the state, or, for index 0, passes the state to
 * StudioEditorHelpers.setToggleState with false. Each branch returns Unit, so an instance serves
 * wherever a Function0 callback is expected. Whoever builds it must pair each index with a state
 * of the type that branch reads or writes.
 */
package com.cyvinix.one4widgets.studio;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StudioStateResetAction extends Lambda implements Function0 {
    public final int switching_field;
    public final MutableState this$0;

    /**
     * i selects the branch in invoke; any value above 28, or any negative value, falls to default
     * and clears the state to null.
     */
    public StudioStateResetAction(int i, MutableState mutableState) {
        super(0);
        this.switching_field = i;
        this.this$0 = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                StudioEditorHelpers.setToggleState(this.this$0, false);
                return Unit.INSTANCE;
            case 1:
                // Indices 1 and 3 expect a nullable StudioCanvasView; when the state holds null
                // nothing happens.
                StudioCanvasView value = (StudioCanvasView) this.this$0.getValue();
                if (value != null) {
                    value.resetDragStart();
                }
                return Unit.INSTANCE;
            case 2:
                MutableState mutableState = this.this$0;
                // Flips a Boolean state, e.g. false becomes true; indices 2, 8, 9, 16 and 22 do
                // this. A non-Boolean value fails the cast and a null value fails unboxing, so
                // these indices need a state holding true or false.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 3:
                StudioCanvasView value2 = (StudioCanvasView) this.this$0.getValue();
                if (value2 != null) {
                    value2.resetDragStart();
                }
                return Unit.INSTANCE;
            case 4:
                // Indices 4 to 7, 11, 12, 14, 15 and 18 to 20 all write false.
                this.this$0.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 5:
                this.this$0.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 6:
                this.this$0.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 7:
                this.this$0.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 8:
                MutableState mutableState2 = this.this$0;
                mutableState2.setValue(Boolean.valueOf(!((Boolean) mutableState2.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 9:
                MutableState mutableState3 = this.this$0;
                mutableState3.setValue(Boolean.valueOf(!((Boolean) mutableState3.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 10:
                // Indices 10, 13, 17 and 21 write true.
                this.this$0.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 11:
                this.this$0.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 12:
                this.this$0.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 13:
                this.this$0.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 14:
                this.this$0.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 15:
                this.this$0.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 16:
                MutableState mutableState4 = this.this$0;
                mutableState4.setValue(Boolean.valueOf(!((Boolean) mutableState4.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 17:
                this.this$0.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 18:
                this.this$0.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 19:
                this.this$0.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 20:
                this.this$0.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 21:
                this.this$0.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 22:
                MutableState mutableState5 = this.this$0;
                mutableState5.setValue(Boolean.valueOf(!((Boolean) mutableState5.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 23:
                // Indices 23 to 28 and the default write null, so the state for them must accept
                // null.
                this.this$0.setValue(null);
                return Unit.INSTANCE;
            case 24:
                this.this$0.setValue(null);
                return Unit.INSTANCE;
            case 25:
                this.this$0.setValue(null);
                return Unit.INSTANCE;
            case 26:
                this.this$0.setValue(null);
                return Unit.INSTANCE;
            case 27:
                this.this$0.setValue(null);
                return Unit.INSTANCE;
            case 28:
                this.this$0.setValue(null);
                return Unit.INSTANCE;
            default:
                this.this$0.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
