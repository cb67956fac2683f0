/*
 * Stopwatch widget provider. An update draws each id through the shared renderer. Toggle and reset
 * broadcasts change the single shared stopwatch state and then redraw all instances with
 * updateStopwatchWidgets. The state is not keyed by widget id, so a toggle or reset on one widget
 * changes what every instance shows.
 */
package com.cyvinix.one4widgets.widgets;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import app.widget.render.WidgetRenderer;

/**
 * Stopwatch widget with toggle and reset actions. State is kept in the
 * "stopwatch_data" prefs, shared by all instances, and measured with
 * SystemClock.elapsedRealtime: "base" while running, "accumulated" while paused.
 */
public final class StopwatchWidget extends BaseWidgetProvider {
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int id : appWidgetIds) {
            WidgetRenderer.INSTANCE.drawStopwatchWidget(context, appWidgetManager, id);
        }
    }

    @Override
    public void processWidgetIntent(Context context, Intent intent) {
        super.processWidgetIntent(context, intent);
        String action = intent.getAction();
        if (action == null) return;
        switch (action) {
            case "com.cyvinix.one4widgets.STOPWATCH_TOGGLE": {
                android.content.SharedPreferences prefs = context.getSharedPreferences("stopwatch_data", Context.MODE_PRIVATE);
                boolean running = prefs.getBoolean("running", false);
                long now = android.os.SystemClock.elapsedRealtime();
                if (running) {
                    // Pausing stores elapsed time as now minus base: base 10000 and now 25000
                    // store accumulated 15000 ms. A missing base defaults to now, which gives
                    // zero.
                    long base = prefs.getLong("base", now);
                    prefs.edit().putBoolean("running", false).putLong("accumulated", now - base).apply();
                } else {
                    long accumulated = prefs.getLong("accumulated", 0L);
                    // Resuming sets base back by the accumulated time so elapsed time continues:
                    // accumulated 15000 at now 40000 stores base 25000, and 40000 - 25000 gives
                    // 15000 again.
                    prefs.edit().putBoolean("running", true).putLong("base", now - accumulated).apply();
                }
                WidgetRenderer.INSTANCE.updateStopwatchWidgets(context);
                break;
            }
            case "com.cyvinix.one4widgets.STOPWATCH_RESET":
                // Reset stops a running stopwatch and leaves base as it is. The next toggle reads
                // accumulated 0 and sets base to now, so counting restarts from zero.
                context.getSharedPreferences("stopwatch_data", Context.MODE_PRIVATE)
                       .edit().putBoolean("running", false).putLong("accumulated", 0L).apply();
                WidgetRenderer.INSTANCE.updateStopwatchWidgets(context);
                break;
        }
    }
}
