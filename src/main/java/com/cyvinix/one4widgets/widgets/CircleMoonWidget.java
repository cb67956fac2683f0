/*
 * Draws the moon circle widget here rather than through a renderer. For each unlocked id, it takes
 * the moon's age from the current time and derives an illumination percentage from it. It then
 * renders the phase icon, the phase name and the percentage, and pushes the views with a tap
 * intent and the circle background.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget3.WidgetElements;
import app.widget3.WidgetTheme;
import app.widget3.WidgetIntents;
import app.widget3.WidgetUtils;
import app.widget3.WidgetHelper;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.widget.RemoteViews;

import com.cyvinix.one4widgets.R;

/**
 * Circle widget: moon phase drawn as a bitmap circle.
 */
public final class CircleMoonWidget extends BaseWidgetProvider {

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            // This is set before the WidgetTheme colour lookups below, which take only the
            // context.
            WidgetTheme.setCurrentWidget(appWidgetId);
            
            // When showLockedWidget returns true, this instance gets nothing more from the loop.
            if (WidgetUtils.showLockedWidget(context, appWidgetManager, appWidgetId, CircleMoonWidget.class)) continue;
            
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_circle_moon);
    
            double age           = WidgetUtils.getMoonAge(System.currentTimeMillis());
            // The illuminated fraction (1 − cos 2π·age)/2 is scaled to a percent and truncated
            // toward zero. Age 0 gives 0 and age 0.5 gives 100, so age is used here as a fraction
            // of the cycle.
            int    illuminationPct = (int) ((1 - Math.cos(2 * Math.PI * age)) / 2 * 100);
    
            // The icon and the phase name are drawn from the same age value as the percentage, so
            // all three agree.
            views.setImageViewBitmap(R.id.moon_image, WidgetUtils.renderMoonPhaseIcon(age, 300));
    
            WidgetHelper.bindText(views, context,
                R.id.moon_name, R.id.moon_name_img,
                WidgetUtils.getMoonPhaseName(context, age), 12f,
                WidgetTheme.getPrimaryTextColor(context),
                WidgetHelper.getBoldFontResId(context),
                0f, 0f, 768);
            // The percentage is the format argument of the moon_illuminated string, shown in the
            // accent colour with the regular font.
            WidgetHelper.bindText(views, context,
                R.id.moon_percent, R.id.moon_percent_img,
                context.getString(R.string.moon_illuminated, illuminationPct), 10f,
                WidgetTheme.getAccentColor(context),
                WidgetHelper.getRegularFontResId(context),
                0f, 0f, 768);
    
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

            WidgetTheme.applyCircleBackground(context, views);

            // Every unlocked id reaches this push with its own views and tap intent.
            WidgetElements.updateWidget(context, appWidgetManager, appWidgetId, views);
        }
    }

}
