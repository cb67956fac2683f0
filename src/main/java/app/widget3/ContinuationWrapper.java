package app.widget3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation of the suspending Loader.load call
public final class ContinuationWrapper extends ContinuationImpl {
    public int label;
    public Object result;
    public final Loader loader;

    public ContinuationWrapper(Loader loader, ContinuationImpl continuation) {
        super(continuation);
        this.loader = loader;
    }

    // Stores the result and sets the sign bit of label so that load knows it is being resumed
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // 0x80000000 is the sign bit, Integer.MIN_VALUE; the lower bits of label still hold the
        // resume point.
        label |= 0x80000000;
        // The arguments are passed as null, so load must take everything it needs on resumption
        // from this object.
        return loader.load(null, null, this);
    }
}
