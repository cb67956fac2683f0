package app.widget3;

import android.app.Activity;

import app.coroutines.ContinuationBase;

/**
 * Continuation for BitmapHelper.showUnseenNews. Resuming stores the result, sets the sign bit of
 * state and re-enters that method with itself.
 */
public final class SuspendState extends ContinuationBase {
    public Activity activity;
    public BitmapHelper cachedHost;
    public final BitmapHelper host;
    public Object result;
    public int state;

    public SuspendState(BitmapHelper bitmapHelper, ContinuationBase suspendLambda) {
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
