package com.cyvinix.one4widgets.studio;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument action chosen by branch. Branches 0 and 1 make the same call and return Unit. Any
 * other branch returns whether the scope is still active.
 */
public final class FlushAction extends Lambda implements kotlin.jvm.functions.Function0 {
    public final int branch;

    public final kotlinx.coroutines.CoroutineScope scope;

    public FlushAction(kotlinx.coroutines.CoroutineScope scope, int branch) {
        super(0);
        this.branch = branch;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0:
                kotlinx.coroutines.JobKt.ensureActive(this.scope.getCoroutineContext());
                return Unit.INSTANCE;
            case 1:
                kotlinx.coroutines.JobKt.ensureActive(this.scope.getCoroutineContext());
                return Unit.INSTANCE;
            default:
                return kotlinx.coroutines.JobKt.isActive(this.scope.getCoroutineContext());
        }
    }
}
