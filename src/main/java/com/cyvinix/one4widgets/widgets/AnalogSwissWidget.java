/*
 * Builds the Swiss analog clock's RemoteViews for each id in onUpdate, applying theme scale, an
 * optional second hand, an accent dot and a tap action, then hands the views to WidgetElements.
 * Widgets that WidgetUtils shows as locked are skipped.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget3.WidgetElements;
import app.widget3.WidgetTheme;
import app.widget3.WidgetIntents;
import app.widget3.WidgetUtils;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.widget.RemoteViews;

import com.cyvinix.one4widgets.R;

public final class AnalogSwissWidget extends BaseWidgetProvider {
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int widgetId : appWidgetIds) {
            // Set first, so the later WidgetTheme calls in this pass (scale and accent color) run
            // with this id as the current widget.
            WidgetTheme.setCurrentWidget(widgetId);

            // Skip widgets that were handled by the locked view
            if (WidgetUtils.showLockedWidget(context, appWidgetManager, widgetId, AnalogSwissWidget.class)) continue;

            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_analog_swiss);

            WidgetTheme.applyWidgetScale(context, views);

            // Second-hand drawable (API 31+).
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // setSecondHand is invoked by name, so it is only sent on API 31 (S) and up.
                views.setIcon(R.id.swiss_clock, "setSecondHand",
                        Icon.createWithResource(context, R.drawable.deco_swiss_second));
            }

            // Accent color for the center dot
            views.setInt(R.id.swiss_accent_dot, "setColorFilter", WidgetTheme.getAccentColor(context));

            Intent launchIntent = WidgetIntents.resolveTapIntent(context, widgetId);
            // The widget id is the request code, so widgets 5 and 9 get separate PendingIntents;
            // FLAG_UPDATE_CURRENT refreshes an existing one's extras, and FLAG_IMMUTABLE supplies
            // the mutability flag Android 12+ requires.
            PendingIntent pi = PendingIntent.getActivity(
                    context, widgetId, launchIntent,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            views.setOnClickPendingIntent(R.id.widget_root, pi);

            WidgetElements.updateWidget(context, appWidgetManager, widgetId, views);
        }
    }
}
