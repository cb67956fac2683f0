/*
 * A no-argument action over three shared Compose states that either toggles a filter or resets the
 * inputs for a named section. Variant 0 flips the Boolean in enabledState and then adjusts the
 * mode and the query text to fit the new value. Variants 1 and above pass all three states to
 * StudioEditorHelpers.resetInputFields, with "templates" for 1 and "elements" for 2 or any other
 * value.
 */
package com.cyvinix.one4widgets.studio;

public final class FilterToggleAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    // Selects which action a() performs.
    public final int variant;
    public final androidx.compose.runtime.MutableState enabledState;
    public final androidx.compose.runtime.MutableState modeState;
    public final androidx.compose.runtime.MutableState queryState;

    public FilterToggleAction(androidx.compose.runtime.MutableState enabledState, androidx.compose.runtime.MutableState modeState, androidx.compose.runtime.MutableState queryState, int variant) {
        super(0);
        this.variant = variant;
        this.enabledState = enabledState;
        this.modeState = modeState;
        this.queryState = queryState;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                androidx.compose.runtime.MutableState mutableState = this.enabledState;
                // This flips the stored Boolean. The two checks below read the value again, so
                // they see the state after the flip.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                if (((Boolean) mutableState.getValue()).booleanValue()) {
                    androidx.compose.runtime.MutableState mutableState2 = this.modeState;
                    // Turning the filter on while the mode is "pick" moves the mode to "all". Any
                    // other mode is left as it is.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(mutableState2.getValue(), "pick")) {
                        mutableState2.setValue("all");
                    }
                }
                // Turning the filter off empties the query text. Turning it on leaves the query
                // untouched.
                if (!((Boolean) mutableState.getValue()).booleanValue()) {
                    this.queryState.setValue("");
                }
                return unit;
            case 1:
                StudioEditorHelpers.resetInputFields(this.enabledState, this.modeState, this.queryState, "templates");
                return unit;
            case 2:
                StudioEditorHelpers.resetInputFields(this.enabledState, this.modeState, this.queryState, "elements");
                return unit;
            // Any variant other than 0, 1 or 2 behaves the same as 2.
            default:
                StudioEditorHelpers.resetInputFields(this.enabledState, this.modeState, this.queryState, "elements");
                return unit;
        }
    }
}
