package app.widget3;

import android.app.Activity;
import android.view.View;
import android.view.ViewParent;

/**
 * EdgeToEdgeCallbacks' branch for activities of type FullscreenActivity, moved verbatim: no class of the
 * program is (or declares) a FullscreenActivity, so no activity reaches it, and its insets listener
 * (WatchFaceRenderer kind 29) is not in the tree either. Left out of the build (README).
 */
final class EdgeToEdgeCallbacksUncalled {
    private EdgeToEdgeCallbacksUncalled() {
    }

    static void onActivityCreated(Activity activity) {
            if (activity instanceof FullscreenActivity) {
                View findViewById = activity.findViewById(android.R.id.content);
                if (findViewById != null) {
                    // Clear fitsSystemWindows up the hierarchy so the content draws behind the system bars.
                    View view = findViewById;
                    while (view != null) {
                        boolean fitsSystemWindows = view.getFitsSystemWindows();
                        view.setFitsSystemWindows(false);
                        // Padding is cleared on the content view and on each ancestor that had
                        // fitsSystemWindows set, because such views take inset padding.
                        if (fitsSystemWindows || view == findViewById) {
                            view.setPadding(0, 0, 0, 0);
                        }
                        ViewParent parent = view.getParent();
                        view = parent instanceof View ? (View) parent : null;
                    }
                    WatchFaceRenderer insetsListener = new WatchFaceRenderer(29);
                    androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(findViewById, insetsListener);
                    androidx.core.view.ViewCompat.requestApplyInsets(findViewById);
                    return;
                }
                return;
            }
    }
}
