package app.widget3;

import app.coroutines.ContinuationBase;

public final class AwaitContinuation extends ContinuationBase {
    public final HealthDataSyncer owner;
    public int label;
    public Object result;

    public AwaitContinuation(HealthDataSyncer healthDataSyncer, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = healthDataSyncer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label before re-entering hasSyncPermission with this continuation
        // and a null first argument.
        this.label |= Integer.MIN_VALUE;
        return this.owner.hasSyncPermission(null, this);
    }
}
