/*
 * Continuation frame that CalendarEvent.load uses to resume its suspended work.
 */
package app.compose.bridge;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoaderContinuation extends ContinuationImpl {
    public final CalendarEvent loader;
    public Object result;
    public int suspendState;

    public LoaderContinuation(CalendarEvent loader, Continuation continuationImpl) {
        super(continuationImpl);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit marks a resume before load is re-entered with this frame and a null
        // first argument.
        this.suspendState |= Integer.MIN_VALUE;
        return this.loader.load(null, this);
    }
}
