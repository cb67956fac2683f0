/*
 * Holds the suspended state of WallpapersFragment.applyWallpaper. On resume it stores the incoming
 * result, sets the sign bit of state, and calls applyWallpaper again with itself as the
 * continuation.
 */
package app.widget;

import android.content.Context;

import java.io.File;

public final class SuspendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final WallpapersFragment outer;

    public WallpapersFragment target;
    public File file;
    public Context context;
    public Object result;
    public int state;

    public SuspendContinuation(WallpapersFragment fragment, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.outer = fragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return WallpapersFragment.applyWallpaper(this.outer, null, this);
    }
}
