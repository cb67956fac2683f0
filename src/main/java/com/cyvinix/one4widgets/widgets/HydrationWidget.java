/*
 * Counts water intake for the current day. Each LOG_WATER broadcast reads the hydration
 * preferences, starts from zero when the stored date is not today, and adds 250 ml. The new total
 * is stored with today's date. After a log, every Hydration widget is redrawn, while onUpdate
 * redraws only the ids it is given; both use WidgetUpdater3.updateHydrationWidget.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget.ui.Util;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import app.widget.render.WidgetUpdater3;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

/**
 * Hydration Widget — daily water-intake counter; each LOG_WATER broadcast adds 250 ml to today's
 * total.
 *
 * SharedPrefs: SharedPreferences("hydration") keys: current_ml (float), date (String today).
 */
public final class HydrationWidget extends BaseWidgetProvider {
    @Override public final void processWidgetIntent(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.processWidgetIntent(context, intent);
        if (Intrinsics.areEqual(intent.getAction(), "com.cyvinix.one4widgets.LOG_WATER")) {
            SharedPreferences prefs = context.getSharedPreferences("hydration", Context.MODE_PRIVATE);
            // The stored date is compared as a plain string, so both sides must use this exact
            // yyyy-MM-dd format.
            String todayStr = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Calendar.getInstance().getTime());
            // With today's date stored and 500 ml, the result is 750 ml. A stale date with 1000 ml
            // is discarded, giving 0 + 250 = 250 ml.
            float ml = Intrinsics.areEqual(prefs.getString("date", ""), todayStr)
                    ? prefs.getFloat("current_ml", 0.0f) : 0.0f;
            // The date is rewritten on every log so later logs the same day keep adding rather
            // than resetting.
            prefs.edit().putFloat("current_ml", ml + 250.0f).putString("date", todayStr).apply();
            // Every Hydration widget re-renders from the new total.
            Class<?> me = HydrationWidget.class;
            AppWidgetManager am = AppWidgetManager.getInstance(context);
            // Instances are looked up by class, so a log from one widget updates every placed
            // copy.
            for (int id : Util.getWidgetIds(context, me, am)) WidgetUpdater3.updateHydrationWidget(context, am, id);
        }
    }

    @Override public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        Intrinsics.checkNotNullParameter(appWidgetIds, "appWidgetIds");
        for (int appWidgetId : appWidgetIds) WidgetUpdater3.updateHydrationWidget(context, appWidgetManager, appWidgetId);
    }
}
