/*
 * A Function0 with two behaviours chosen by variant. Both use one callback and one MutableState.
 */
package com.cyvinix.one4widgets.studio;

public final class ResetOrDismissAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    // Selects which action this instance runs.
    public final int variant;
    public final kotlin.jvm.functions.Function0 $onDismiss;
    public final androidx.compose.runtime.MutableState $screenIndex$delegate;

    public ResetOrDismissAction(kotlin.jvm.functions.Function0 callback, androidx.compose.runtime.MutableState mutableState, int variant) {
        super(0);
        this.variant = variant;
        this.$onDismiss = callback;
        this.$screenIndex$delegate = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Variant 0 calls the callback only when the index is already 0. Otherwise it
                // steps back to index 0; for example, from index 2 it writes 0 and does not call
                // the callback.
                if (StudioDialogUi.readInt(this.$screenIndex$delegate) == 0) {
                    this.$onDismiss.invoke();
                } else {
                    this.$screenIndex$delegate.setValue(0);
                }
                return kotlin.Unit.INSTANCE;
            // Any other variant calls the callback first and then writes Boolean.FALSE. For these
            // variants the state therefore holds a Boolean, not an index.
            default:
                this.$onDismiss.invoke();
                this.$screenIndex$delegate.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
        }
    }
}
