package app.actions;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument callbacks that write a state, selected by kind. Kind 5 (the only one called)
 * dismisses the widget browser's filter sheet, which is composed only while its state is true.
 */
public final class DispatchSetter extends Lambda implements Function0 {
    public final int kind;
    public final MutableState state;

    public DispatchSetter(int kind, MutableState state) {
        super(0);
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        state.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
