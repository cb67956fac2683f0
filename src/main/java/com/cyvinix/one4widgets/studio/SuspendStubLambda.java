/*
 * A two-argument suspend lambda whose body does nothing beyond completing with Unit, and
 * rethrowing if it is resumed with a failed result.
 */
package com.cyvinix.one4widgets.studio;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SuspendStubLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Continuation create(Object object, Continuation continuation) {
        SuspendStubLambda suspendStubLambda = new SuspendStubLambda(2, continuation);
        return suspendStubLambda;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Creates a fresh instance and runs its body directly with Unit, returning Unit whatever
        // the body produces.
        SuspendStubLambda suspendStubLambda = (SuspendStubLambda) create(object, (Continuation) object2);
        Unit unit = Unit.INSTANCE;
        suspendStubLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when resumed with a failure; Unit is never a failure, so the call from invoke
        // just returns.
        ResultKt.throwOnFailure(object);
        return Unit.INSTANCE;
    }

    public SuspendStubLambda(int arity, Continuation completion) {
        super(arity, completion);
    }
}
