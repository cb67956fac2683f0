package H0;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The change callbacks the studio screens remember for their fields (a lambda group the shrinker
 * merged; {@link #kind} tells which call site built it): each stores the new value it is handed
 * in the screen's state. Kinds as their callers use them: 13 the icon arrangement, 14 and 21 a
 * search query, 15 a menu search text, 16 the RGB toggle, 18 a value field, 19 the project style,
 * 20, 26 and 28 a name, 22 the auto-layout toggle, 24 the motion clip's length, 29 a choice picker's selection.
 */
public final class FieldValueSetter extends Lambda implements Function1 {
    public final int kind;
    public final MutableState state;

    public FieldValueSetter(int kind, MutableState state) {
        super(1);
        this.kind = kind;
        this.state = state;
    }

    @Override
    public Object invoke(Object value) {
        state.setValue(value);
        return Unit.INSTANCE;
    }
}
