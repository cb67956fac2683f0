/*
 * No-argument callback that writes a fixed pair of values into two MutableStates, with caseIndex,
 * set at construction, choosing the pair. The states are untyped here, so each caller must pair a
 * case with states whose readers expect those values: text, Boolean, null or a mode string. Only
 * cases 6 and 7 do not write directly and leave the update to
 * StudioEditorHelpers.toggleAndDismiss.
 */
package com.cyvinix.one4widgets.studio;

public final class ResetFieldsLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    // Номер варианта: какие значения записать в оба состояния.
    public final int caseIndex;
    public final androidx.compose.runtime.MutableState firstState;
    public final androidx.compose.runtime.MutableState secondState;

    public ResetFieldsLambda(androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, int i) {
        super(0);
        this.caseIndex = i;
        this.firstState = mutableState;
        this.secondState = mutableState2;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            // Cases 0 and 8 clear the first state to an empty string and set the second to true.
            case 0:
                this.firstState.setValue("");
                this.secondState.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            // Cases 1 through 5 all write false then true; only their numbers differ.
            case 1:
                this.firstState.setValue(Boolean.FALSE);
                this.secondState.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 2:
                this.firstState.setValue(Boolean.FALSE);
                this.secondState.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 3:
                this.firstState.setValue(Boolean.FALSE);
                this.secondState.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 4:
                this.firstState.setValue(Boolean.FALSE);
                this.secondState.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 5:
                this.firstState.setValue(Boolean.FALSE);
                this.secondState.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 6:
                // Cases 6 and 7 pass both states, in this order, to the helper, which decides the
                // update.
                StudioEditorHelpers.toggleAndDismiss(this.firstState, this.secondState);
                return kotlin.Unit.INSTANCE;
            case 7:
                StudioEditorHelpers.toggleAndDismiss(this.firstState, this.secondState);
                return kotlin.Unit.INSTANCE;
            case 8:
                this.firstState.setValue("");
                this.secondState.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 9:
                // Cases 9 and 10 clear the first state and store a mode string, backup or restore,
                // in the second.
                this.firstState.setValue("");
                this.secondState.setValue("backup");
                return kotlin.Unit.INSTANCE;
            case 10:
                this.firstState.setValue("");
                this.secondState.setValue("restore");
                return kotlin.Unit.INSTANCE;
            case 11:
                // Cases 11 and 12 null the first state and clear the second to an empty string.
                this.firstState.setValue(null);
                this.secondState.setValue("");
                return kotlin.Unit.INSTANCE;
            case 12:
                this.firstState.setValue(null);
                this.secondState.setValue("");
                return kotlin.Unit.INSTANCE;
            case 13:
                this.firstState.setValue(null);
                this.secondState.setValue(null);
                return kotlin.Unit.INSTANCE;
            default:
                // Every index not listed, including negatives and values above 13, lands here and
                // nulls both, just like case 13.
                this.firstState.setValue(null);
                this.secondState.setValue(null);
                return kotlin.Unit.INSTANCE;
        }
    }
}
