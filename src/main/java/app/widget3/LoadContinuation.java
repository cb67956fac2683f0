/*
 * Carries the suspended state of HealthDataSyncer.load. result, label and session persist between
 * resumptions, and invokeSuspend re-enters load with this object so load can read that state back.
 */
package app.widget3;

public final class LoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final HealthDataSyncer owner;
    public U1.i_2 session;

    public LoadContinuation(HealthDataSyncer healthDataSyncer, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = healthDataSyncer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(null, null, null, this);
    }
}
