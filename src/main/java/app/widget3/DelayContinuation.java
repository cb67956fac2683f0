/*
 * Holds the resume state for a suspended call to HealthDataSyncer.hasBackgroundReadPermission.
 * When it is resumed it stores the incoming result, sets the sign bit of label, and calls that
 * method again with itself as the continuation.
 */
package app.widget3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DelayContinuation extends ContinuationImpl {
    public final HealthDataSyncer owner;
    public int label;
    public Object result;

    public DelayContinuation(HealthDataSyncer healthDataSyncer, ContinuationImpl continuationBase) {
        super(continuationBase);
        this.owner = healthDataSyncer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.hasBackgroundReadPermission(null, this);
    }
}
