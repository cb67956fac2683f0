package app.widget3;

import android.app.Activity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for WidgetHelper.showUnseenNews. Resuming stores the result, sets the sign bit of
 * state and re-enters that method with itself.
 */
public final class SuspendState extends ContinuationImpl {
    public Activity activity;
    public WidgetHelper cachedHost;
    public final WidgetHelper host;
    public Object result;
    public int state;

    public SuspendState(WidgetHelper bitmapHelper, ContinuationImpl suspendLambda) {
        super(suspendLambda);
        this.host = bitmapHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.host.showUnseenNews(null, this);
    }
}
