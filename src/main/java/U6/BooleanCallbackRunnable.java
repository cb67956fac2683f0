/*
 * Runnable that hands a fixed Boolean to a StringResolverFunction: variant 0 invokes it with TRUE
 * and any other variant with FALSE. ConsentDialogLauncher uses this to turn success (0) and
 * failure (1) into a flag.
 */
package U6;

public final class BooleanCallbackRunnable implements Runnable {
    public final StringResolverFunction callback;
    public final int variant;

    public BooleanCallbackRunnable(StringResolverFunction callback, int variant) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (variant) {
            case 0:
                this.callback.invoke(Boolean.TRUE);
                return;
            default:
                this.callback.invoke(Boolean.FALSE);
                return;
        }
    }
}
