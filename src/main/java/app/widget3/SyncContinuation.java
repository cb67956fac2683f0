/*
 * Holds the suspended state of HealthDataSyncer.syncHealthData between resumptions: the fields
 * L$0, L$1 and Z$0, the label, and the last result.
 */
package app.widget3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

public final class SyncContinuation extends ContinuationImpl {
    public Object L$0;
    public Mutex L$1;
    public boolean Z$0;
    public Object result;
    public int label;
    public final HealthDataSyncer this$0;

    public SyncContinuation(final HealthDataSyncer $receiver, final ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        this.result = $result;
        // Setting the top bit of label marks this call as a resume, so syncHealthData continues
        // from the state saved here.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.syncHealthData(null, false, this);
    }
}
