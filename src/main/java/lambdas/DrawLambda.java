package lambdas;

import androidx.compose.runtime.MutableState;
import com.cyvinix.one4widgets.studio.DataSnapshot;
import com.cyvinix.one4widgets.studio.ExpressionEngine;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * One-argument lambdas of the studio: kind 25 looks a variable up for ExpressionEngine in the
 * captured data snapshot; the anchor form stores a picked anchor in its state and passes it on.
 */
public final class DrawLambda extends Lambda implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    public DrawLambda(Object first, int kind, Object second) {
        super(1);
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public DrawLambda(MutableState currentAnchor, Function1 act) {
        this(currentAnchor, -1, act);
    }

    @Override
    public final Object invoke(Object arg) {
        if (this.kind == 25) {
            return ExpressionEngine.resolveValue((String) arg, (DataSnapshot) this.second);
        }
        ((MutableState) this.first).setValue(arg);
        ((Function1) this.second).invoke(arg);
        return Unit.INSTANCE;
    }
}
