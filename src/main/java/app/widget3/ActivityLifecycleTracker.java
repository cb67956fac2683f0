/*
 * Counts started activities in WidgetGlobals.cacheRevision and posts WidgetGlobals.lock on the
 * main handler ten seconds after the count falls to zero. A start before then cancels that pending
 * post. Only the start and stop callbacks change any state.
 */
package app.widget3;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Handler handler = WidgetGlobals.mainHandler;
        // Each start raises the count, sets ready and withdraws any pending post. For example,
        // count 1, a stop makes it 0 and posts the runnable, and a start within ten seconds makes
        // it 1 and cancels it.
        WidgetGlobals.cacheRevision++;
        WidgetGlobals.ready = true;
        WidgetGlobals.mainHandler.removeCallbacks(WidgetGlobals.lock);
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Handler handler = WidgetGlobals.mainHandler;
        int count = WidgetGlobals.cacheRevision - 1;
        WidgetGlobals.cacheRevision = count;
        // A stop with no matching start would give 0 - 1 = -1, so the count is clamped back to 0.
        if (count < 0) {
            WidgetGlobals.cacheRevision = 0;
        }
        if (WidgetGlobals.cacheRevision == 0) {
            // 10000 ms is ten seconds.
            WidgetGlobals.mainHandler.postDelayed(WidgetGlobals.lock, 10000L);
        }
    }
}
