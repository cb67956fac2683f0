package Y8;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A callback handed on by kind; the one kind built (2, the editor's unlock sheet closed after a
 * rewarded slot) runs the callback it holds.
 */
public final class k extends Lambda implements Function0 {
    public final Function0 callback;
    public final int kind;

    public k(Function0 callback, int kind) {
        super(0);
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return callback.invoke();
    }
}
