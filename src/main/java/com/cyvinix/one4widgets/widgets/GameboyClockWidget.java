/*
 * Renders a retro-styled clock widget for each requested id. Unless the lock check takes over, it
 * inflates widget_gameboy_clock, adds a tap that launches the intent resolved by WidgetIntents,
 * and applies the theme background and colors. The views are then pushed through WidgetElements.
 * No time value is computed here; only a format pattern is handed to the gb_clock view.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget3.WidgetElements;
import app.widget3.WidgetIntents;
import app.widget3.WidgetTheme;
import app.widget3.WidgetUtils;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.cyvinix.one4widgets.R;

import kotlin.jvm.internal.Intrinsics;

public final class GameboyClockWidget extends BaseWidgetProvider {
    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        AppWidgetManager appWidgetManager2 = appWidgetManager;
        int[] iArr = appWidgetIds;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appWidgetManager2, "appWidgetManager");
        Intrinsics.checkNotNullParameter(iArr, "appWidgetIds");
        for (int appWidgetId : iArr) {
            // Set first so every later call in this iteration runs with this id as the current
            // widget, since the WidgetTheme getters below take no id of their own.
            WidgetTheme.setCurrentWidget(appWidgetId);
            // When showLockedWidget returns true, this id gets none of the views built below.
            if (!WidgetUtils.showLockedWidget(context, appWidgetManager2, appWidgetId, GameboyClockWidget.class)) {
                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_gameboy_clock);
                Intent resolveTapIntent = WidgetIntents.resolveTapIntent(context, appWidgetId);
                // NEW_TASK lets the activity start from the widget's non-activity context.
                // CLEAR_TOP drops any activities above an existing instance of the target.
                resolveTapIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // FLAG_IMMUTABLE | FLAG_UPDATE_CURRENT; the widget id as request code keeps each
                // instance's pending intent apart.
                remoteViews.setOnClickPendingIntent(R.id.widget_root, PendingIntent.getActivity(context, appWidgetId, resolveTapIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
                WidgetTheme.applyRootBackground(context, remoteViews);
                String formatTimePattern = WidgetUtils.formatTimePattern(context, "HH:mm");
                // The same pattern goes to both setters, so the clock shows one format whether or
                // not the device uses 24-hour time. HH:mm is the input pattern given to
                // formatTimePattern.
                remoteViews.setCharSequence(R.id.gb_clock, "setFormat12Hour", formatTimePattern);
                remoteViews.setCharSequence(R.id.gb_clock, "setFormat24Hour", formatTimePattern);
                remoteViews.setTextColor(R.id.gb_clock, WidgetTheme.getPrimaryTextColor(context));
                // Both buttons share the accent color, read separately for each.
                remoteViews.setTextColor(R.id.gb_btn_a, WidgetTheme.getAccentColor(context));
                remoteViews.setTextColor(R.id.gb_btn_b, WidgetTheme.getAccentColor(context));
                WidgetElements.updateWidget(context, appWidgetManager, appWidgetId, remoteViews);
            }
        }
    }
}
