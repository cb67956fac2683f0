/*
 * Posts a runnable to run once on the current thread's next Choreographer frame.
 */
package app.tasks3;

import android.view.Choreographer;

public abstract class FrameScheduler {
    public static void postFrame(Runnable runnable) {
        Choreographer.getInstance()
            .postFrameCallback(new FrameRunner(0, runnable));
    }
}
