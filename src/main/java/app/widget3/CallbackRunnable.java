package app.widget3;

import app.functions.Callback;
import app.functions.Function1;
import app.runtime.Lambda;

/**
 * Runnable that invokes a stored callback. Kind 0 passes false to a one-argument function, and
 * every other kind calls it with no arguments.
 */
public final class CallbackRunnable implements Runnable {
    public final int kind;
    public final Lambda target;

    public CallbackRunnable(Callback callback, int i) {
        this.kind = i;
        this.target = (Lambda) callback;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((Function1) this.target).invoke(Boolean.FALSE);
                return;
            case 1:
                ((Callback) this.target).invoke();
                return;
            case 2:
                ((Callback) this.target).invoke();
                return;
            case 3:
                ((Callback) this.target).invoke();
                return;
            case 4:
                ((Callback) this.target).invoke();
                return;
            case 5:
                ((Callback) this.target).invoke();
                return;
            default:
                ((Callback) this.target).invoke();
                return;
        }
    }

    /**
     * Kind 0 form: the function receives Boolean.FALSE when run.
     */
    public CallbackRunnable(Function1 function1) {
        this.kind = 0;
        this.target = (Lambda) function1;
    }
}
