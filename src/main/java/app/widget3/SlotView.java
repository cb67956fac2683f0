package app.widget3;

import android.view.View;

import com.google.android.play.core.appupdate.AppUpdateManager;

/**
 * Pairs a view with its AppUpdateManager. It has no behaviour of its own.
 */
public final class SlotView {
    public final AppUpdateManager updateManager;

    public final View view;

    public SlotView(AppUpdateManager updateManager, View view) {
        this.updateManager = updateManager;
        this.view = view;
    }
}
