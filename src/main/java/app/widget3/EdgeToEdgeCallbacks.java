/*
 * Application-wide lifecycle callbacks that make each activity's window draw edge to edge. The
 * same window setup runs at creation, after the activity's own onCreate and on every resume, so
 * window changes made in between are overwritten. It clears translucent navigation, enables system
 * bar backgrounds, makes the navigation bar transparent, uses short-edge cutout mode from Android
 * P and drops navigation contrast from Q. Only at creation, and only for non-floating windows,
 * does the decor also stop fitting system windows. The content view then gets one of three
 * treatments, chosen by activity type. The other callbacks only check their arguments.
 */
package app.widget3;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;

import com.cyvinix.one4widgets.MainActivity;

import androidx.core.view.WindowCompat;

import java.util.WeakHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class EdgeToEdgeCallbacks implements Application.ActivityLifecycleCallbacks {
    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Window window = activity.getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "getWindow(...)");
        // The translucent flag must be off and the draw flag on, or the transparent navigation bar
        // color is not applied.
        window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setNavigationBarColor(0);
        int i = Build.VERSION.SDK_INT;
        if (i >= Build.VERSION_CODES.P) {
            window.getAttributes().layoutInDisplayCutoutMode = android.view.WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        if (i >= Build.VERSION_CODES.Q) {
            window.setNavigationBarContrastEnforced(false);
        }
        Window window2 = activity.getWindow();
        // Floating windows, such as dialog-style activities, keep decor fitting and get no inset
        // handling.
        if (window2 == null || !window2.isFloating()) {
            WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), false);
            // MainActivity gets the edge-to-edge decor but no content-view listener here.
            if (activity instanceof MainActivity) {
                return;
            }
            if (activity instanceof FullscreenActivity) {
                View findViewById = activity.findViewById(android.R.id.content);
                // If the content view is not found, nothing further is set up for this activity.
                if (findViewById != null) {
                    // Clear fitsSystemWindows up the hierarchy so the content draws behind the system bars.
                    View view = findViewById;
                    while (view != null) {
                        boolean fitsSystemWindows = view.getFitsSystemWindows();
                        view.setFitsSystemWindows(false);
                        // Padding is reset only on views that had the flag set, and always on the
                        // content view itself.
                        if (fitsSystemWindows || view == findViewById) {
                            view.setPadding(0, 0, 0, 0);
                        }
                        ViewParent parent = view.getParent();
                        view = parent instanceof View ? (View) parent : null;
                    }
                    WatchFaceRenderer insetsListener = new WatchFaceRenderer(29);
                    // This replaces any insets listener the content view already had.
                    // requestApplyInsets then asks for a fresh dispatch so the listener runs even
                    // if insets were already delivered.
                    androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(findViewById, insetsListener);
                    androidx.core.view.ViewCompat.requestApplyInsets(findViewById);
                    return;
                }
                return;
            }
            View findViewById2 = activity.findViewById(android.R.id.content);
            if (findViewById2 != null) {
                // Other activities get this listener on the content view. Unlike the
                // FullscreenActivity branch, no flags or padding are cleared first and no new
                // dispatch is requested.
                InsetsPaddingListener insetsPaddingListener = new InsetsPaddingListener(0);
                androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(findViewById2, insetsPaddingListener);
            }
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
        // No per-activity state is kept, so destroy, pause, start, stop and save only check their
        // arguments.
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPostCreated(Activity activity, Bundle bundle) {
        // Runs after the activity's own onCreate, so it repeats the window setup over anything
        // onCreate changed; the decor and insets work is not redone.
        Intrinsics.checkNotNullParameter(activity, "activity");
        Window window = activity.getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "getWindow(...)");
        window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setNavigationBarColor(0);
        int i = Build.VERSION.SDK_INT;
        if (i >= Build.VERSION_CODES.P) {
            window.getAttributes().layoutInDisplayCutoutMode = android.view.WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        if (i >= Build.VERSION_CODES.Q) {
            window.setNavigationBarContrastEnforced(false);
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
        // Reapplied on each resume, so the window returns to the edge-to-edge setup whenever the
        // activity comes back to the foreground.
        Intrinsics.checkNotNullParameter(activity, "activity");
        Window window = activity.getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "getWindow(...)");
        window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setNavigationBarColor(0);
        int i = Build.VERSION.SDK_INT;
        if (i >= Build.VERSION_CODES.P) {
            window.getAttributes().layoutInDisplayCutoutMode = android.view.WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        if (i >= Build.VERSION_CODES.Q) {
            window.setNavigationBarContrastEnforced(false);
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Fails on a null outState even though nothing is written to it.
        Intrinsics.checkNotNullParameter(bundle, "outState");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }
}
