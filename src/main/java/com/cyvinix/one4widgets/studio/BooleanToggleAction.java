/*
 * Zero-argument action that clears a shared boolean state and then reports a choice to a callback.
 * $kind selects the reported value: false when it is 0 and true for any other value.
 */
package com.cyvinix.one4widgets.studio;

public final class BooleanToggleAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int $kind;
    public final StudioEditorCallback $callback;
    public final androidx.compose.runtime.MutableState $flag$delegate;

    public BooleanToggleAction(StudioEditorCallback studioEditorCallback, androidx.compose.runtime.MutableState mutableState, int i) {
        super(0);
        this.$kind = i;
        this.$callback = studioEditorCallback;
        this.$flag$delegate = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.$kind) {
            case 0:
                Boolean boolValueOf = Boolean.FALSE;
                this.$flag$delegate.setValue(boolValueOf);
                this.$callback.invoke(boolValueOf);
                return kotlin.Unit.INSTANCE;
            default:
                // In both branches the flag is cleared before the callback runs, so the callback
                // always sees it already false.
                this.$flag$delegate.setValue(Boolean.FALSE);
                Boolean boolValueOf2 = Boolean.TRUE;
                this.$callback.invoke(boolValueOf2);
                return kotlin.Unit.INSTANCE;
        }
    }
}
