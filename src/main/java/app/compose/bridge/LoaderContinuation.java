package app.compose.bridge;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoaderContinuation extends ContinuationImpl {
    public final CalendarEvent loader;
    public Object result;
    public int suspendState;

    public LoaderContinuation(CalendarEvent loader, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks that load() is being resumed rather than called fresh. The lower bits
        // keep the suspension state.
        this.suspendState |= Integer.MIN_VALUE;
        this.loader.load(null, this);
        // load's return value is discarded, and suspension is always reported.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
