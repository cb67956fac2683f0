package H0;

import kotlin.jvm.functions.Function0;

/**
 * Runnables handed to a Handler or runOnUiThread (a lambda group the shrinker merged; {@link #kind}
 * tells which call site built it). Kind 15 (app.widget3.WidgetUtils.handleReferrerOffer): runs the
 * captured zero-argument callback on the main thread -- the MainActivity callback whose mode 0 runs
 * its pending action once the install referrer asked for the paywall. Kinds no file builds do nothing.
 */
public final class l_2 implements Runnable {
    public final int kind;
    public final Object target;

    public l_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 15:
                ((Function0) this.target).invoke();
                return;
            default:
                return;
        }
    }
}
