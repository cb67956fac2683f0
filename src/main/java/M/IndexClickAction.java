package M;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Click lambdas that report a position. Kind 8 hands the index to a callback (a nav bar item);
 * the state form stores the index as the selected one (a studio strip tab).
 */
public final class IndexClickAction extends Lambda implements Function0 {
    public final int kind;
    public final Object target;
    public final int index;

    public IndexClickAction(Function1 callback, int index, int kind) {
        super(0);
        this.kind = kind;
        this.target = callback;
        this.index = index;
    }

    public IndexClickAction(int index, MutableState selected) {
        super(0);
        this.kind = 0;
        this.target = selected;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        if (kind == 8) {
            ((Function1) target).invoke(Integer.valueOf(index));
        } else {
            ((MutableState) target).setValue(Integer.valueOf(index));
        }
        return Unit.INSTANCE;
    }
}
