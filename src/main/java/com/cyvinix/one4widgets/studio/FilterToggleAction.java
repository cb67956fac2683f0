package com.cyvinix.one4widgets.studio;

/**
 * Action over three states. Variant 0 toggles the flag; the other variants reset the fields for a
 * named section.
 */
public final class FilterToggleAction extends v8.l_2 implements u8.a_2 {
    // Selects which action a() performs.
    public final int variant;
    public final W.V_2 enabledState;
    public final W.V_2 modeState;
    public final W.V_2 queryState;

    public FilterToggleAction(W.V_2 enabledState, W.V_2 modeState, W.V_2 queryState, int variant) {
        super(0);
        this.variant = variant;
        this.enabledState = enabledState;
        this.modeState = modeState;
        this.queryState = queryState;
    }

    @Override
    public final Object a() {
        h8.z_2 unit = h8.z_2.a;
        switch (this.variant) {
            case 0:
                W.V_2 mutableState = this.enabledState;
                // After the flip, enabling turns mode "pick" into "all" and disabling clears the
                // query, so only one follow-up applies per call.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                if (((Boolean) mutableState.getValue()).booleanValue()) {
                    W.V_2 mutableState2 = this.modeState;
                    if (v8.k.b(mutableState2.getValue(), "pick")) {
                        mutableState2.setValue("all");
                    }
                }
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
            // Any variant other than 0 to 2 behaves like 2 and resets "elements".
            default:
                StudioEditorHelpers.resetInputFields(this.enabledState, this.modeState, this.queryState, "elements");
                return unit;
        }
    }
}
