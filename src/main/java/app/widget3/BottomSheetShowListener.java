package app.widget3;

import android.content.DialogInterface;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.cyvinix.one4widgets.R;

import java.util.WeakHashMap;

import app.compose.bridge.NavBarHelper;
import app.util.CharUtils;
import app.widget.SheetRunnable;

/**
 * Styles the bottom sheet each time it is shown. Nothing is done when the dialog has no window.
 */
public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    public final h5.h_2 sheet;

    public final boolean fullHeight;

    public final View content;

    public BottomSheetShowListener(h5.h_2 bottomSheet, boolean fullHeight, View view) {
        this.sheet = bottomSheet;
        this.fullHeight = fullHeight;
        this.content = view;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        boolean sheetFound;
        h5.h_2 bottomSheet = this.sheet;
        Window window = bottomSheet.getWindow();
        if (window != null) {
            CharUtils.setFitsSystemWindows(window, false);
            window.clearFlags(134217728);
            window.addFlags(Integer.MIN_VALUE);
            // 0 is fully transparent, so the sheet's content shows behind the navigation bar.
            window.setNavigationBarColor(0);
            // These calls are guarded by platform version and only run at API 28 and API 29 or
            // later respectively.
            if (Build.VERSION.SDK_INT >= 28) {
                B1.j.u(window);
            }
            if (Build.VERSION.SDK_INT >= 29) {
                NavBarHelper.setUpNavigationBar(window);
            }
            bottomSheet.i().n = true;
            bottomSheet.i().J = true;
            bottomSheet.i().J(3);
            View sheetView = bottomSheet.findViewById(R.id.design_bottom_sheet);
            if (sheetView != null) {
                sheetFound = true;
                sheetView.setBackgroundResource(R.drawable.deco_sheet_bg);
                if (this.fullHeight) {
                    ViewGroup.LayoutParams layoutParams = sheetView.getLayoutParams();
                    // -1 is MATCH_PARENT, which makes the sheet take the full height of its
                    // parent.
                    layoutParams.height = -1;
                    sheetView.setLayoutParams(layoutParams);
                    bottomSheet.i().G(false);
                }
                sheetView.post(new SheetRunnable(bottomSheet, 1));
            } else {
                sheetFound = false;
            }
            // The inset listener is attached only when the sheet view exists, so content keeps its
            // XML padding otherwise.
            if (sheetFound) {
                View view = this.content;
                // The bottom padding is captured once, at show time, and serves as the base that
                // insets are added to.
                InsetsPaddingListener insetsPaddingListener = new InsetsPaddingListener(view.getPaddingBottom());
                WeakHashMap weakHashMap = B1.V_2.a;
                B1.M_2.l(view, insetsPaddingListener);
                B1.K_2.c(view);
            }
        }
    }
}
