package com.cyvinix.one4widgets.studio;

/**
 * StudioControls' field callbacks: kind 0 hands the picked colour to onChange and closes the
 * picker; kind 1 keeps the typed text in the field's state and hands it to onChange.
 */
public final class FieldChangeCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final kotlin.jvm.functions.Function1 onChange;
    public final androidx.compose.runtime.MutableState state;
    public final int kind;

    public FieldChangeCallback(kotlin.jvm.functions.Function1 onChange, androidx.compose.runtime.MutableState state, int kind) {
        super(1);
        this.onChange = onChange;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        if (this.kind == 0) {
            this.onChange.invoke(value);
            this.state.setValue(Boolean.FALSE);
        } else {
            this.state.setValue(value);
            this.onChange.invoke(value);
        }
        return kotlin.Unit.INSTANCE;
    }
}
