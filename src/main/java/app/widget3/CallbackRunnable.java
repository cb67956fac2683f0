/*
 * Runnable that, for kind 0, calls the wrapped one-argument function with Boolean.FALSE. Kind 0 is
 * the only kind the constructor sets.
 */
package app.widget3;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CallbackRunnable implements Runnable {
    public final int kind;
    public final Lambda target;

    @Override
    public final void run() {
        // Any other kind would do nothing.
        switch (this.kind) {
            case 0:
                ((Function1) this.target).invoke(Boolean.FALSE);
                return;
        }
    }

    public CallbackRunnable(Function1 function1) {
        this.kind = 0;
        this.target = (Lambda) function1;
    }
}
