/*
 * Draws the daylight circle widget here rather than through a renderer. For each unlocked id, it
 * computes today's sunrise and sunset from the stored coordinates and turns the current time into
 * the fraction of daylight elapsed. That fraction drives the sun arc, and the views are pushed
 * along with a tap intent. With no location, or when either sun event cannot be computed, it shows
 * WidgetRenderer3's daylight defaults and an arc at zero.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget3.WidgetElements;
import app.widget3.WidgetTheme;
import app.widget3.WidgetIntents;
import app.widget3.WidgetUtils;
import app.widget3.WidgetHelper;
import app.widget3.WeatherUtils;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.widget.RemoteViews;

import app.widget.render.WidgetRenderer3;

import com.cyvinix.one4widgets.R;

/**
 * Circle widget: sun arc showing sunrise and sunset times.
 * Uses WeatherUtils coordinates when a location is available.
 */
public final class CircleDaylightWidget extends BaseWidgetProvider {

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            // This is set before any WidgetTheme lookup below, and those lookups take only the
            // context.
            WidgetTheme.setCurrentWidget(appWidgetId);
            
            // When showLockedWidget returns true, this instance gets nothing more from the loop.
            if (WidgetUtils.showLockedWidget(context, appWidgetManager, appWidgetId, CircleDaylightWidget.class)) continue;
            
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_circle_daylight);

            int accent    = WidgetTheme.getAccentColor(context);
            int pad       = 500;
            int thickness = 250; // 500 / 2

            // Progress stays 0 unless both sun events are found.
            float progress = 0f;
            boolean hasLocation = WeatherUtils.hasLocation(context);

            if (hasLocation) {
                java.util.Calendar now = java.util.Calendar.getInstance();
                double lat = WeatherUtils.latitude(context);
                double lon = WeatherUtils.longitude(context);

                // Sunrise and sunset as minutes of the day
                kotlin.Pair sunEvents = null;
                // Note the argument order, longitude before latitude. A null from either call
                // leaves sunEvents null and selects the fallback, and sunset is only computed once
                // sunrise exists.
                Double riseHour = WidgetUtils.computeSunEventHour(now, lon, lat, true);
                if (riseHour != null) {
                    Double setHour = WidgetUtils.computeSunEventHour(now, lon, lat, false);
                    if (setHour != null) {
                        // Hours become whole minutes of the day by truncation, for example 6.5
                        // becomes 390 and 18.25 becomes 1095.
                        sunEvents = new kotlin.Pair((int)(60 * riseHour), (int)(60 * setHour));
                    }
                }

                if (sunEvents != null) {
                    int sunriseMins = ((Number) sunEvents.getFirst()).intValue();
                    int sunsetMins  = ((Number) sunEvents.getSecond()).intValue();
                    // These are minutes since midnight in the device's default time zone, for
                    // example 12:00 gives 720.
                    int totalMinutes = now.get(java.util.Calendar.HOUR_OF_DAY) * 60
                            + now.get(java.util.Calendar.MINUTE);
                    // With sunrise 390, sunset 1095 and now 720, progress is 330/705, about 0.47.
                    // It is not clamped: at 05:00 it is about -0.13, and after sunset it exceeds
                    // 1. A span of zero or less gives 0 instead of infinity, NaN or a reversed
                    // fraction.
                    progress = sunsetMins > sunriseMins
                            ? (float) (totalMinutes - sunriseMins) / (sunsetMins - sunriseMins)
                            : 0f;

                    // %02d gives zero-padded 24-hour text, so 390 becomes 06:30 and 1095 becomes
                    // 18:15. Locale.US keeps ASCII digits whatever the device locale.
                    String sunriseStr = String.format(java.util.Locale.US, "%02d:%02d", sunriseMins / 60, sunriseMins % 60);
                    String sunsetStr = String.format(java.util.Locale.US, "%02d:%02d", sunsetMins / 60, sunsetMins % 60);

                    // Sunrise and sunset share size, colour and bold font; only the view ids and
                    // text differ.
                    WidgetHelper.bindText(views, context,
                        R.id.daylight_sunrise, R.id.daylight_sunrise_img,
                        sunriseStr, 13f,
                        WidgetTheme.getPrimaryTextColor(context),
                        WidgetHelper.getBoldFontResId(context),
                        0f, 0f, 768);
                    WidgetHelper.bindText(views, context,
                        R.id.daylight_sunset, R.id.daylight_sunset_img,
                        sunsetStr, 13f,
                        WidgetTheme.getPrimaryTextColor(context),
                        WidgetHelper.getBoldFontResId(context),
                        0f, 0f, 768);
                        
                    views.setImageViewBitmap(R.id.daylight_arc,
                            WidgetUtils.renderSunArc(progress, accent, pad, thickness));
                } else {
                    // Fallback if sun equations fail
                    WidgetRenderer3.renderDaylightDefaults(context, views);
                    views.setImageViewBitmap(R.id.daylight_arc,
                            WidgetUtils.renderSunArc(0f, accent, pad, thickness));
                }
            } else {
                // With no stored location, the result matches the failed-calculation branch above.
                WidgetRenderer3.renderDaylightDefaults(context, views);
                views.setImageViewBitmap(R.id.daylight_arc,
                        WidgetUtils.renderSunArc(0f, accent, pad, thickness));
            }

            // Tap root → configured tap destination.
            android.content.Intent tap = WidgetIntents.resolveTapIntent(context, appWidgetId);
            // NEW_TASK is required to start an activity from a non-activity context. CLEAR_TOP
            // drops any activities above an existing instance of the target.
            tap.setFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK | android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The widget id is the request code, so intents that compare equal still get one
            // PendingIntent per widget, and UPDATE_CURRENT replaces only that widget's extras.
            views.setOnClickPendingIntent(R.id.widget_root,
                    android.app.PendingIntent.getActivity(context, appWidgetId, tap,
                            android.app.PendingIntent.FLAG_IMMUTABLE
                                    | android.app.PendingIntent.FLAG_UPDATE_CURRENT));

            // Background and label colour are set on every path, whether or not a location was
            // found.
            WidgetTheme.applyCircleBackground(context, views);
    
            views.setTextColor(R.id.daylight_label, WidgetTheme.getSecondaryTextColor(context));
    
            // Every unlocked id reaches this push, whichever branch drew the arc.
            WidgetElements.updateWidget(context, appWidgetManager, appWidgetId, views);
        }
    }
}
