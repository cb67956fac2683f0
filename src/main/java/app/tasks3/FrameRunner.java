/*
 * Adapts a Runnable to a Choreographer frame callback. doFrame runs the runnable once for every
 * kind and ignores the frame time.
 */
package app.tasks3;

import android.view.Choreographer;

public final class FrameRunner implements Choreographer.FrameCallback {
    public final int kind;
    public final Runnable runnable;

    public FrameRunner(int kind, Runnable runnable) {
        this.kind = kind;
        this.runnable = runnable;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        switch (kind) {
            case 0:
                runnable.run();
                break;
            default:
                runnable.run();
                break;
        }
    }
}
