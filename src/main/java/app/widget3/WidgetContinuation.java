/*
 * Saves the suspended state of Loader.load between resumptions: invokeSuspend keeps the resumed
 * value in result, sets the sign bit of stateLabel and calls load again with this object and three
 * null arguments.
 */
package app.widget3;

import app.session.Session;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WidgetContinuation extends ContinuationImpl {
    public Session flowCollector;
    public Object result;
    public int stateLabel;
    public final Loader owner;

    public WidgetContinuation(Loader owner, ContinuationImpl mVar) {
        super(mVar);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the continuation as resumed before re-entering the suspend function
        this.stateLabel |= Integer.MIN_VALUE;
        return this.owner.load(null, null, null, this);
    }
}
