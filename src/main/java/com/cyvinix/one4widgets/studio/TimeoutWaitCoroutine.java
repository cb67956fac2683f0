package com.cyvinix.one4widgets.studio;

public final class TimeoutWaitCoroutine extends n8.SuspendLambda implements u8.Function2 {
    public Object value;
    public final PendingRequest $this_timeoutCancellable;
    public final W.Y_2 $timeout;

    public TimeoutWaitCoroutine(PendingRequest request, W.Y_2 timeout, l8.Continuation continuation) {
        super(2, continuation);
        $this_timeoutCancellable = request;
        $timeout = timeout;
    }

    @Override
    public final l8.Continuation create(Object obj, l8.Continuation continuation) {
        com.cyvinix.one4widgets.studio.TimeoutWaitCoroutine coroutine = new com.cyvinix.one4widgets.studio.TimeoutWaitCoroutine($this_timeoutCancellable, $timeout, continuation);
        coroutine.value = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TimeoutWaitCoroutine) create((F8.B_2) obj, (l8.Continuation) obj2)).invokeSuspend(h8.Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        m8.CoroutineSingletons suspended = m8.CoroutineSingletons.COROUTINE_SUSPENDED;
        y0.c_2.D(obj);
        F8.B_2 scope = (F8.B_2) this.value;
        W.Y_2 self = this.$timeout;
        Object result;
        // timeout is held in seconds; any failure yields null
        try {
            // The wait is g() times 1000, so 1.5 gives 1500. The long cast drops anything below
            // one, so 0.0004 gives 0.
            result = com.cyvinix.one4widgets.studio.StudioSections.awaitWithTimeout(this.$this_timeoutCancellable.source, (long) (self.g() * 1000));
        } catch (Throwable e) {
            result = y0.c_2.n(e);
        }
        // Any result of type h8.l_2 maps to null, and every other result passes through unchanged.
        return result instanceof h8.l_2 ? null : result;
    }
}
