/*
 * Resumes HealthDataSyncer.readSleepMinutes after a suspension: invokeSuspend stores the resumed
 * value in result, flags label, and calls the method again with this object as its continuation.
 */
package app.widget3;

/** Continuation for {@link HealthDataSyncer#readSleepMinutes}. */
public final class HelperContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final HealthDataSyncer owner;
    public HelperContinuation(HealthDataSyncer owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion); this.owner = owner;
    }
    public Object result;
    public int label;
    @Override
    public final Object invokeSuspend(Object result) {
        // The OR sets only the top bit of label, so the lower bits it already held are kept.
        this.result = result; this.label |= 0x80000000;
        return owner.readSleepMinutes(null, null, this);
    }
}
