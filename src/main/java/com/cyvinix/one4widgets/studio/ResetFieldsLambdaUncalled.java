package com.cyvinix.one4widgets.studio;

/**
 * ResetFieldsLambda's cases 6 and 7, moved verbatim: no file constructs them, and the
 * StudioEditorHelpers.toggleAndDismiss they call is in no file. Listed in build/excluded.txt,
 * never built.
 */
public final class ResetFieldsLambdaUncalled {
    public final int caseIndex;
    public final androidx.compose.runtime.MutableState firstState;
    public final androidx.compose.runtime.MutableState secondState;

    public ResetFieldsLambdaUncalled(androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, int i) {
        this.caseIndex = i;
        this.firstState = mutableState;
        this.secondState = mutableState2;
    }

    public final Object invoke() {
        switch (this.caseIndex) {
            case 6:
                // Cases 6 and 7 hand both states to toggleAndDismiss instead of writing fixed
                // values.
                StudioEditorHelpers.toggleAndDismiss(this.firstState, this.secondState);
                return kotlin.Unit.INSTANCE;
            case 7:
                StudioEditorHelpers.toggleAndDismiss(this.firstState, this.secondState);
                return kotlin.Unit.INSTANCE;
            default:
                return kotlin.Unit.INSTANCE;
        }
    }
}
