package app.widget3;

/** Continuation for {@link HealthDataSyncer#readActiveMinutes}. */
public final class StateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final HealthDataSyncer owner;
    public StateContinuation(HealthDataSyncer owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion); this.owner = owner;
    }
    public Object result;
    public int label;
    @Override
    public final Object invokeSuspend(Object result) {
        // Only the top bit of label is set; the bits below it keep their value.
        this.result = result; this.label |= 0x80000000;
        return owner.readActiveMinutes(null, null, this);
    }
}
