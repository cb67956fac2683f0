/*
 * Shows three habits from the shared habits preferences and lets a row tap toggle that habit for
 * today. onUpdate builds one RemoteViews per id, binding each row's icon, name and status. Each
 * row gets a broadcast back to this provider carrying HABIT_CHECK and a 1-based habit_index.
 * processWidgetIntent opens HabitEditorActivity for an unnamed habit, or otherwise updates its
 * last_done date and streak. It then asks WidgetUtils to refresh all four habit widget classes so
 * they redraw from the new values. Both paths take dates from WidgetRenderer.formatDateOffset, so
 * stored and compared strings share one format.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget3.WidgetHelper;
import app.widget3.WidgetElements;
import app.widget3.WidgetTheme;
import app.widget3.WidgetUtils;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.RemoteViews;

import app.widget.render.WidgetRenderer;

import com.cyvinix.one4widgets.R;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

/**
 * Habit Tracker Widget — header + 3 habit rows. Each row shows an emoji, the habit name and its
 * status for today. Tapping a row toggles today's check (HABIT_CHECK intent); tapping the header
 * opens the habit editor.
 *
 * <p>SharedPreferences("habits") keys:
 * - habit_N_name (String)
 * - habit_N_streak (Int)
 * - habit_N_last_done (String)   the day this habit was last checked
 */
public final class HabitTrackerWidget extends BaseWidgetProvider {
    /**
     * These arrays, emojis included, are parallel: position i holds the views for habit i + 1.
     * Each must keep three entries in the order the onUpdate loop uses.
     */
    public static final int[] rowIds = {R.id.habit_row_1, R.id.habit_row_2, R.id.habit_row_3};
    public static final int[] nameIds = {R.id.habit_1_name, R.id.habit_2_name, R.id.habit_3_name};
    public static final int[] nameImageIds = {
            R.id.habit_1_name_img, R.id.habit_2_name_img, R.id.habit_3_name_img};
    public static final int[] progressIds = {
            R.id.habit_1_progress, R.id.habit_2_progress, R.id.habit_3_progress};
    public static final int[] iconIds = {R.id.habit_1_icon, R.id.habit_2_icon, R.id.habit_3_icon};
    /**
     * Icons are fixed per row and do not follow the habit's name.
     */
    public static final String[] emojis = {"💧", "📚", "🏃"};

    @Override public final void processWidgetIntent(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.processWidgetIntent(context, intent);
        if (Intrinsics.areEqual(intent.getAction(), "com.cyvinix.one4widgets.HABIT_CHECK")) {
            // A missing extra falls back to habit 1. onUpdate only sends 1, 2 or 3.
            int index = intent.getIntExtra("habit_index", 1);  // 1, 2, or 3
            SharedPreferences prefs = context.getSharedPreferences("habits", Context.MODE_PRIVATE);
            String name = prefs.getString("habit_" + index + "_name", "");
            // A null or empty name counts as unset.
            if ((name == null ? "" : name).length() == 0) {
                // No name yet: open the habit editor instead of checking off.
                Intent edit = new Intent(context, com.cyvinix.one4widgets.HabitEditorActivity.class);
                edit.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);   // FLAG_ACTIVITY_NEW_TASK
                // Started from a broadcast receiver with no calling activity, so NEW_TASK is
                // required.
                context.startActivity(edit);
            } else {
                // Toggle today's check.
                String today = WidgetRenderer.INSTANCE.formatDateOffset(0);
                // Yesterday's string serves both to extend a run and to restore the earlier state
                // on undo.
                String yesterday = WidgetRenderer.INSTANCE.formatDateOffset(-1);
                String lastKey = "habit_" + index + "_last_done";
                String countKey = "habit_" + index + "_streak";
                String lastDone = prefs.getString(lastKey, "");
                if (lastDone == null) lastDone = "";
                int streak = prefs.getInt(countKey, 0);
                // Tapping a habit already done today undoes it. Streak 3 becomes 2 with last_done
                // set to yesterday, so a second tap today brings it back to 3. Streak 1 becomes 0
                // with last_done cleared, and 0 stays 0.
                if (lastDone.equals(today)) {
                    // Undo today's check.
                    int newStreak = Math.max(0, streak - 1);
                    SharedPreferences.Editor ed = prefs.edit()
                            .putString(lastKey, newStreak > 0 ? yesterday : "")
                            .putInt(countKey, newStreak);
                    ed.apply();
                } else {
                    // A check continues the run only if the last one was yesterday. last_done of
                    // yesterday with streak 4 gives 5, while an older or empty date restarts at 1.
                    int newStreak = lastDone.equals(yesterday) ? streak + 1 : 1;
                    // apply updates the in-memory preferences at once, so the refresh below
                    // already reads the new values even before they reach disk.
                    prefs.edit().putString(lastKey, today).putInt(countKey, newStreak).apply();
                }
            }
            // Re-render every widget that shows these habits.
            WidgetUtils.refreshWidgets(context,
                    com.cyvinix.one4widgets.widgets.HabitTrackerWidget.class,
                    com.cyvinix.one4widgets.widgets.HabitGridWidget.class,
                    com.cyvinix.one4widgets.widgets.HabitRingWidget.class,
                    com.cyvinix.one4widgets.widgets.HabitBoardWidget.class);
        }
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        Intrinsics.checkNotNullParameter(appWidgetIds, "appWidgetIds");
        for (int appWidgetId : appWidgetIds) {
            WidgetTheme.setCurrentWidget(appWidgetId);
            // Ids handled by the lock check skip all bindings below.
            if (WidgetUtils.showLockedWidget(context, appWidgetManager, appWidgetId,
                    HabitTrackerWidget.class)) continue;
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_habit_tracker);
            SharedPreferences prefs = context.getSharedPreferences("habits", Context.MODE_PRIVATE);
            // Formatted the same way as in processWidgetIntent, so the done-today comparison
            // matches what a tap stored.
            String today = WidgetRenderer.INSTANCE.formatDateOffset(0);
            int accent = WidgetTheme.getAccentColor(context);

            // Header
            String headerText = context.getString(R.string.habits_header).toUpperCase(Locale.ROOT);
            WidgetHelper.bindText(views, context, R.id.habits_header, R.id.habits_header_img,
                    headerText, 11.0f, WidgetTheme.getPrimaryTextColor(context),
                    WidgetHelper.getRegularFontResId(context), 0.15f, 0.0f, 512);

            // The three rows are fixed. idx is the 1-based habit number used in keys, strings and
            // the tap extra.
            for (int i = 0; i < 3; i++) {
                int idx = i + 1;  // 1, 2, 3
                String name = prefs.getString("habit_" + idx + "_name", "");
                if (name == null) name = "";
                views.setTextViewText(iconIds[i], emojis[i]);
                String emoji = name.length() == 0
                        ? context.getString(R.string.habit_unset_name, idx) : name;
                // areEqual handles a null stored date, which simply reads as not done.
                boolean lastDoneToday = Intrinsics.areEqual(prefs.getString("habit_" + idx + "_last_done", ""), today);
                int streak = prefs.getInt("habit_" + idx + "_streak", 0);
                WidgetHelper.bindText(views, context, nameIds[i], nameImageIds[i], emoji,
                        13.0f, WidgetTheme.getPrimaryTextColor(context), WidgetHelper.getBoldFontResId(context), 0.0f, 0.0f, 768);
                // An unset name wins over any stored check. Next, done-today shows the streak in
                // the accent color. Otherwise the row shows a tap-to-check prompt.
                if (name.length() == 0) {
                    views.setTextViewText(progressIds[i], context.getString(R.string.habit_tap_to_set));
                    views.setTextColor(progressIds[i], WidgetTheme.getSecondaryTextColor(context));
                } else if (lastDoneToday) {
                    // Done today — shows the streak.
                    views.setTextViewText(progressIds[i], context.getString(R.string.habit_done_streak, streak));
                    views.setTextColor(progressIds[i], accent);
                } else {
                    // Not done today — tappable.
                    views.setTextViewText(progressIds[i], context.getString(R.string.habit_tap_to_check));
                    views.setTextColor(progressIds[i], WidgetTheme.getSecondaryTextColor(context));
                }
                // Row tap → check off
                Intent checkIntent = new Intent(context, HabitTrackerWidget.class);
                // The action and extra must match what processWidgetIntent reads.
                checkIntent.setAction("com.cyvinix.one4widgets.HABIT_CHECK");
                checkIntent.putExtra("habit_index", idx);
                // PendingIntent matching ignores extras, so each row needs its own request code:
                // 8301, 8302 and 8303. With one shared code, FLAG_UPDATE_CURRENT would give every
                // row the last habit_index.
                PendingIntent checkPi = PendingIntent.getBroadcast(
                        context, 8301 + i, checkIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);   // FLAG_UPDATE_CURRENT | IMMUTABLE
                views.setOnClickPendingIntent(rowIds[i], checkPi);
            }

            // Tapping the header opens the habit editor.
            Intent editIntent = new Intent(context, com.cyvinix.one4widgets.HabitEditorActivity.class);
            editIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);   // FLAG_ACTIVITY_NEW_TASK
            PendingIntent editPi = PendingIntent.getActivity(context, 8310, editIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            views.setOnClickPendingIntent(R.id.habits_header, editPi);
            // bindText is given both the text and image header ids, so both get the same tap.
            views.setOnClickPendingIntent(R.id.habits_header_img, editPi);

            WidgetTheme.applyRootBackground(context, views);
            WidgetElements.updateWidget(context, appWidgetManager, appWidgetId, views);
        }
    }
}
