/*
 * Stores the Material You switch of a customize fragment, then schedules one widget refresh and
 * redraws the fragment's rows inside the given view.
 */
package app.widget.ui;

import app.widget.CustomizeFragment;
import app.widget3.WidgetRefresher2;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;

/**
 * The Material You switch of the customize screen: stores the choice, refreshes the widgets and
 * redraws the rows.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final CustomizeFragment fragment;
    public final View view;

    public CheckedChangeListener(CustomizeFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // later reads in the process already see the new choice.
        this.fragment.requireContext().getSharedPreferences("theme_prefs", Context.MODE_PRIVATE).edit().putBoolean("material_you", isChecked).apply();
        WidgetRefresher2.scheduleRefreshOnce(this.fragment.requireContext());
        this.fragment.refreshRows(this.view);
    }
}
