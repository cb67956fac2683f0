package app.widget3;

import android.view.View;

import app.update.UpdateManager;

/**
 * Pairs a view with its UpdateManager. It has no behaviour of its own.
 */
public final class SlotView {
    public final UpdateManager updateManager;

    public final View view;

    public SlotView(UpdateManager updateManager, View view) {
        this.updateManager = updateManager;
        this.view = view;
    }
}
