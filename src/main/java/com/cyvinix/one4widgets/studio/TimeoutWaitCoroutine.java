/*
 * Coroutine body that calls StudioSections.extractThumbnail on the request's source with a wait
 * taken from the float state, catching any Throwable so that a failure comes back as null instead
 * of propagating. create makes a fresh instance for each start and stores the scope argument in
 * value. invoke then runs the body straight away and returns its result.
 */
package com.cyvinix.one4widgets.studio;

public final class TimeoutWaitCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Holds the first argument given to create, the CoroutineScope; it stays null on an instance
     * that create did not build.
     */
    public Object value;
    public final PendingRequest $this_timeoutCancellable;
    public final androidx.compose.runtime.MutableFloatState $timeout;

    public TimeoutWaitCoroutine(PendingRequest request, androidx.compose.runtime.MutableFloatState timeout, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        $this_timeoutCancellable = request;
        $timeout = timeout;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        com.cyvinix.one4widgets.studio.TimeoutWaitCoroutine coroutine = new com.cyvinix.one4widgets.studio.TimeoutWaitCoroutine($this_timeoutCancellable, $timeout, continuation);
        coroutine.value = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Returns whatever invokeSuspend yields, which is the extractThumbnail result or null.
        return ((TimeoutWaitCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.value;
        // The float is read once at call time, so a later change to the state does not alter a
        // wait already handed to extractThumbnail.
        androidx.compose.runtime.MutableFloatState self = this.$timeout;
        Object result;
        // timeout is held in seconds; any failure yields null
        try {
            // The wait is the timeout times 1000, so 1.5 gives 1500. The long cast drops anything below
            // one, so 0.0004 gives 0.
            result = com.cyvinix.one4widgets.studio.StudioSections.extractThumbnail(this.$this_timeoutCancellable.source, (long) (self.getFloatValue() * 1000));
        } catch (Throwable e) {
            // Catching Throwable covers Errors as well as Exceptions, so either kind ends as null
            // below.
            result = kotlin.ResultKt.createFailure(e);
        }
        // Any result of type kotlin.Result.Failure maps to null, and every other result passes through unchanged.
        return result instanceof kotlin.Result.Failure ? null : result;
    }
}
