package com.cyvinix.one4widgets.studio;

public final class BooleanToggleAction extends v8.l_2 implements u8.a_2 {
    public final int $kind;
    public final StudioEditorCallback $callback;
    public final W.V_2 $flag$delegate;

    public BooleanToggleAction(StudioEditorCallback studioEditorCallback, W.V_2 mutableState, int i) {
        super(0);
        this.$kind = i;
        this.$callback = studioEditorCallback;
        this.$flag$delegate = mutableState;
    }

    @Override
    public final Object a() {
        // Both branches reset the flag to false before calling back. $kind 0 reports false to the
        // callback; any other value reports true.
        switch (this.$kind) {
            case 0:
                Boolean boolValueOf = Boolean.FALSE;
                this.$flag$delegate.setValue(boolValueOf);
                this.$callback.invoke(boolValueOf);
                return h8.z_2.a;
            default:
                this.$flag$delegate.setValue(Boolean.FALSE);
                Boolean boolValueOf2 = Boolean.TRUE;
                this.$callback.invoke(boolValueOf2);
                return h8.z_2.a;
        }
    }
}
