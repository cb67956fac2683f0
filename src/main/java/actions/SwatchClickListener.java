package actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * Long-press action of a saved accent swatch (kind 1): hands the swatch's color to the action the
 * holder holds when the press happens.
 */
public final class SwatchClickListener extends Lambda implements Function0 {
    public final Ref.ObjectRef holder;
    public final int color;
    public final int kind;

    public SwatchClickListener(Ref.ObjectRef holder, int color, int kind) {
        super(0);
        this.holder = holder;
        this.color = color;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        ((Function1) this.holder.element).invoke(Integer.valueOf(this.color));
        return Unit.INSTANCE;
    }
}
