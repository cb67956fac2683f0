/*
 * Lets a tap cycle today's mood through a fixed five-entry list and then redraws the mood widgets.
 * On the MOOD_CYCLE action it reads the saved mood and its day from the health_data preferences,
 * picks the next entry, and writes both keys back. It then draws each instance through
 * WidgetUpdater3, the same call onUpdate uses for system refreshes.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget.render.WidgetUpdater3;
import app.widget.ui.Util;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import kotlin.collections.CollectionsKt;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public final class MoodTrackerWidget extends BaseWidgetProvider {
    /**
     * Cycle order for the moods; the step after the last entry wraps back to the first.
     */
    public static final List moods = CollectionsKt.listOf(new String[]{"great", "good", "neutral", "bad", "terrible"});

    @Override
    public final void processWidgetIntent(Context context, Intent intent) {
        super.processWidgetIntent(context, intent);
        if ("com.cyvinix.one4widgets.MOOD_CYCLE".equals(intent.getAction())) {
            SharedPreferences prefs = context.getSharedPreferences("health_data", Context.MODE_PRIVATE);
            // The day key comes from the device's local clock, and Locale.US keeps its digits the
            // same whatever the device locale is.
            String todayKey = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Calendar.getInstance().getTime());
            String moodDate = prefs.getString("mood_date", "");
            String currentMood = "";
            // A mood saved on an earlier day counts as none, so the first tap of a new day starts
            // the cycle over.
            if (todayKey.equals(moodDate)) {
                String storedMood = prefs.getString("current_mood", "");
                if (storedMood != null) {
                    currentMood = storedMood;
                }
            }

            // Cycle to next mood
            int idx = moods.indexOf(currentMood);
            // indexOf gives -1 for an empty or unknown mood, which lands on index 0, "great". For
            // example, "bad" (3) becomes "terrible" (4), and "terrible" (4) wraps through 5 % 5 to
            // "great".
            String newMood = (String) moods.get((idx + 1) % moods.size());

            // Save and update
            prefs.edit().putString("current_mood", newMood).putString("mood_date", todayKey).apply();
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            for (int appWidgetId : Util.getWidgetIds(context, MoodTrackerWidget.class, appWidgetManager)) {
                WidgetUpdater3.updateMoodTrackerWidget(context, appWidgetManager, appWidgetId);
            }
        }
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int id : appWidgetIds) {
            WidgetUpdater3.updateMoodTrackerWidget(context, appWidgetManager, id);
        }
    }

}
