/*
 * When the dialog shows, makes its window draw edge to edge behind a transparent navigation bar
 * and opens the sheet fully expanded. If fullHeight is set, it also stretches the sheet to the
 * parent's height. Once the sheet view is found, it posts a SheetRunnable and makes the content
 * view's bottom padding follow the navigation-bar inset. Nothing is changed when the dialog has no
 * window.
 */
package app.widget3;

import android.content.DialogInterface;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.cyvinix.one4widgets.R;

import java.util.WeakHashMap;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import app.widget.SheetRunnable;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    public final com.google.android.material.bottomsheet.BottomSheetDialog sheet;

    public final boolean fullHeight;

    public final View content;

    public BottomSheetShowListener(com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet, boolean fullHeight, View view) {
        this.sheet = bottomSheet;
        this.fullHeight = fullHeight;
        this.content = view;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        boolean sheetFound;
        com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet = this.sheet;
        Window window = bottomSheet.getWindow();
        if (window != null) {
            // With decor fitting off, content is laid out under the system bars, which is why the
            // inset listener below adds the bar height back as padding.
            WindowCompat.setDecorFitsSystemWindows(window, false);
            window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Color 0 is fully transparent, so the sheet background shows through the navigation
            // bar.
            window.setNavigationBarColor(0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                window.getAttributes().layoutInDisplayCutoutMode = android.view.WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                window.setNavigationBarContrastEnforced(false);
            }
            bottomSheet.getBehavior().setGestureInsetBottomIgnored(true);
            bottomSheet.getBehavior().setSkipCollapsed(true);
            // State 3 is BottomSheetBehavior's expanded state. With skipCollapsed set, the sheet
            // does not stop at the collapsed height.
            bottomSheet.getBehavior().setState(3);
            View sheetView = bottomSheet.findViewById(R.id.design_bottom_sheet);
            if (sheetView != null) {
                sheetFound = true;
                sheetView.setBackgroundResource(R.drawable.deco_sheet_bg);
                if (this.fullHeight) {
                    ViewGroup.LayoutParams layoutParams = sheetView.getLayoutParams();
                    // -1 is MATCH_PARENT.
                    layoutParams.height = -1;
                    sheetView.setLayoutParams(layoutParams);
                    // With fitToContents off, the expanded sheet is no longer sized to its content
                    // and can take the full height just set.
                    bottomSheet.getBehavior().setFitToContents(false);
                }
                // Posting defers the runnable until the view's queued layout work has run.
                sheetView.post(new SheetRunnable(bottomSheet, 1));
            } else {
                sheetFound = false;
            }
            if (sheetFound) {
                View view = this.content;
                // Bottom padding is captured once, at show time, as the base. Later inset passes
                // add to this fixed value rather than to padding that was already increased.
                InsetsPaddingListener insetsPaddingListener = new InsetsPaddingListener(view.getPaddingBottom());
                ViewCompat.setOnApplyWindowInsetsListener(view, insetsPaddingListener);
                ViewCompat.requestApplyInsets(view);
            }
        }
    }
}
