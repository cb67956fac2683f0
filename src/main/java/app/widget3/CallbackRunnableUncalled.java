// Kinds/members of CallbackRunnable that no file of the program constructs or calls, moved verbatim; left out of the
// build (README): the constructor taking a zero-argument callback and a kind, and kinds 1 to 5 and the default kind
// that run it. The only CallbackRunnable any file builds is kind 0 (TorchStateListener2, through the Function1
// constructor).
package app.widget3;

import app.functions.Callback;
import app.functions.Function1;
import app.runtime.Lambda;

final class CallbackRunnableUncalled {
    public final int kind;
    public final Lambda target;

    public CallbackRunnableUncalled(Callback callback, int i) {
        this.kind = i;
        this.target = (Lambda) callback;
    }

    public final void run() {
        switch (this.kind) {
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
}
