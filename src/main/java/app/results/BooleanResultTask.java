package app.results;

import kotlin.jvm.functions.Function1;

/**
 * Hands a settled yes/no result to a one-argument callback when run (posted to a Handler so the callback runs on that
 * handler's thread). Built by app.widget3.Flashlight.setTorch with the torch state it settled on.
 */
public final class BooleanResultTask implements Runnable {
    public final Function1 callback;
    public final boolean result;

    public BooleanResultTask(Function1 callback, boolean result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        this.callback.invoke(Boolean.valueOf(this.result));
    }
}
