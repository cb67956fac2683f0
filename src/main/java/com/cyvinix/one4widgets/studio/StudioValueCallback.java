package com.cyvinix.one4widgets.studio;

/**
 * One-argument callback whose branch is picked by caseId. The two-argument constructor always sets
 * caseId 4, so it lands in the default branch.
 */
public final class StudioValueCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int caseId;
    public final kotlin.jvm.functions.Function1 callback;
    public final androidx.compose.runtime.MutableState state;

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
                // Case 0 calls the callback before the flag is set to false. Case 1 updates state
                // first and then calls the callback.
                long longValue = ((Number) obj).longValue();
                this.callback.invoke(Long.valueOf(longValue));
                this.state.setValue(Boolean.FALSE);
                break;
            case 1:
                String str = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "it");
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
                V0.A_2 next = (V0.A_2) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(next, "next");
                androidx.compose.ui.text.AnnotatedString annotated = next.a;
                // Formulas longer than 1024 characters are rejected
                if (annotated.m.length() <= 1024) {
                    this.state.setValue(next);
                    this.callback.invoke(annotated.m);
                    break;
                }
                break;
            default:
                String key = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
                // When D0(key) is true nothing changes. Otherwise the key replaces the range from
                // e(selection) to d(selection), and the new position is e(selection) plus the key
                // length. For example, 4 with "battery" gives 11.
                if (!D8.n_2.D0(key)) {
                    androidx.compose.runtime.MutableState mutableState = this.state;
                    long selection = ((V0.A_2) mutableState.getValue()).b;
                    StudioEditor.updateFormula(this.callback, mutableState, D8.n_2.M0(((V0.A_2) mutableState.getValue()).a.m, androidx.compose.ui.text.TextRange.e(selection), androidx.compose.ui.text.TextRange.d(selection), key).toString(), androidx.compose.ui.text.TextRange.e(selection) + key.length());
                    break;
                }
                break;
        }
        return kotlin.Unit.INSTANCE;
    }

    public StudioValueCallback(kotlin.jvm.functions.Function1 callback, androidx.compose.runtime.MutableState mutableState, int i) {
        super(1);
        this.caseId = i;
        this.callback = callback;
        this.state = mutableState;
    }
}
