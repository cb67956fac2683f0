/*
 * One-argument callbacks that pass a value on and update a MutableState, with caseId picking the
 * behaviour. Cases 0 and 2 forward the value and then set the state to false. Case 1 stores the
 * string and then forwards it. Case 3 accepts formula edits up to a length limit. The default case
 * inserts a key at the formula selection through StudioEditor.updateFormula.
 */
package com.cyvinix.one4widgets.studio;

public final class StudioValueCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int caseId;
    public final kotlin.jvm.functions.Function1 callback;
    public final androidx.compose.runtime.MutableState state;

    /**
     * This constructor always sets caseId 4, which reaches the default branch, so it builds the
     * key-insert callback.
     */
    public StudioValueCallback(androidx.compose.runtime.MutableState mutableState, kotlin.jvm.functions.Function1 callback) {
        super(1);
        this.caseId = 4;
        this.state = mutableState;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                // Case 0 converts any Number to long before forwarding, so an Integer argument
                // also works.
                long longValue = ((Number) obj).longValue();
                this.callback.invoke(Long.valueOf(longValue));
                this.state.setValue(Boolean.FALSE);
                break;
            case 1:
                String str = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "it");
                // Case 1 writes the state before calling back, the reverse of the order in cases 0
                // and 2.
                this.state.setValue(str);
                this.callback.invoke(str);
                break;
            case 2:
                String value = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "it");
                this.callback.invoke(value);
                this.state.setValue(Boolean.FALSE);
                break;
            case 3:
                androidx.compose.ui.text.input.TextFieldValue next = (androidx.compose.ui.text.input.TextFieldValue) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(next, "next");
                androidx.compose.ui.text.AnnotatedString annotated = next.getAnnotatedString();
                // Formulas longer than 1024 characters are rejected
                if (annotated.getText().length() <= 1024) {
                    this.state.setValue(next);
                    this.callback.invoke(annotated.getText());
                    break;
                }
                break;
            default:
                String key = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
                // When the key is blank nothing changes. Otherwise the key replaces the range from
                // min(selection) to max(selection), and the new position is min(selection) plus the key
                // length. For example, 4 with "battery" gives 11.
                if (!kotlin.text.StringsKt.isBlank(key)) {
                    androidx.compose.runtime.MutableState mutableState = this.state;
                    // The selection is read once as a packed long and unpacked with selectionMin
                    // and selectionMax, so a reversed selection still gives an ordered range.
                    long selection = StudioJavaGlue.selection((androidx.compose.ui.text.input.TextFieldValue) mutableState.getValue());
                    StudioEditor.updateFormula(this.callback, mutableState, kotlin.text.StringsKt.replaceRange(((androidx.compose.ui.text.input.TextFieldValue) mutableState.getValue()).getAnnotatedString().getText(), StudioJavaGlue.selectionMin(selection), StudioJavaGlue.selectionMax(selection), key).toString(), StudioJavaGlue.selectionMin(selection) + key.length());
                    break;
                }
                break;
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * General constructor: the caller passes caseId, so 0 to 3 pick the numbered branches and any
     * other value falls to the key insert.
     */
    public StudioValueCallback(kotlin.jvm.functions.Function1 callback, androidx.compose.runtime.MutableState mutableState, int i) {
        super(1);
        this.caseId = i;
        this.callback = callback;
        this.state = mutableState;
    }
}
