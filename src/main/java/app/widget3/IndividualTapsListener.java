/*
 * Persists a switch's checked state as a per-widget boolean, then asks the widgets to refresh so
 * they pick up the new setting.
 */
package app.widget3;

import android.content.Context;
import android.widget.CompoundButton;

import java.util.concurrent.ExecutorService;

public final class IndividualTapsListener implements CompoundButton.OnCheckedChangeListener {
    public final Context context;
    public final int widgetId;

    public IndividualTapsListener(Context context, int i) {
        this.context = context;
        this.widgetId = i;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        Context context = this.context;
        int i = this.widgetId;
        // The key is "individual_taps_" plus the widget id, so widget 7 is stored under
        // "individual_taps_7" in "widget_config". apply() updates the in-memory preferences at
        // once, so the refresh scheduled next already reads the new value.
        context.getSharedPreferences("widget_config", Context.MODE_PRIVATE).edit().putBoolean("individual_taps_" + i, z).apply();
        ExecutorService executor = WidgetRefresher2.executor;
        // The refresh is scheduled after the write so that rendering sees the changed flag.
        WidgetRefresher2.scheduleRefreshOnce(context);
    }
}
