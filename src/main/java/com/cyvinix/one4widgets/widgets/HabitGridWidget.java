/*
 * Renders a card for the first habit stored in the shared habits preferences. The title shows its
 * name, the subtitle its streak, and a bitmap grid from WidgetUpdater fills cells according to the
 * clamped streak. Each id is skipped when the lock check takes over. Otherwise the views get the
 * theme background, text bound through WidgetHelper, the grid image and a tap that opens
 * HabitEditorActivity. The habit_1 keys read here are the ones HabitTrackerWidget writes when
 * habit 1 is checked.
 */
package com.cyvinix.one4widgets.widgets;

import kotlin.ranges.RangesKt;

import app.widget3.WidgetHelper;
import app.widget3.WidgetElements;
import app.widget3.WidgetTheme;
import app.widget3.WidgetUtils;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import app.widget.render.WidgetUpdater;

import com.cyvinix.one4widgets.HabitEditorActivity;
import com.cyvinix.one4widgets.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

/**
 * Habit Grid Widget — the first habit's name, its streak, and a grid image filled by the streak.
 */
public final class HabitGridWidget extends BaseWidgetProvider {
    @Override public final void onUpdate(Context context, AppWidgetManager mgr,
                                         int[] ids) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(mgr, "mgr");
        Intrinsics.checkNotNullParameter(ids, "ids");
        for (int appWidgetId : ids) {
            WidgetTheme.setCurrentWidget(appWidgetId);
            // Ids handled by the lock check get none of the bindings below.
            if (WidgetUtils.showLockedWidget(context, mgr, appWidgetId, HabitGridWidget.class)) continue;
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_habit_grid);
            WidgetTheme.applyRootBackground(context, views);

            SharedPreferences prefs = context.getSharedPreferences("habits", Context.MODE_PRIVATE);
            String name = prefs.getString("habit_1_name", "");
            // Normalised to empty so the length checks below never see null.
            if (name == null) name = "";
            int streak = prefs.getInt("habit_1_streak", 0);
            String lastDone = prefs.getString("habit_1_last_done", "");
            if (lastDone == null) lastDone = "";

            // An empty name means no habit is set, so the title falls back to rt_habit_grid. A set
            // name is upper-cased in the default locale, so "read" becomes "READ".
            String title = name.length() == 0
                    ? context.getString(R.string.rt_habit_grid)
                    : name.toUpperCase(Locale.getDefault());
            WidgetHelper.bindText(views, context, R.id.hg_title, R.id.hg_title_img,
                    title, 18.0f, WidgetTheme.getPrimaryTextColor(context),
                    WidgetHelper.getBoldFontResId(context), 0.08f, 0.0f, 512);
            String subtitle;
            // Without a name the subtitle invites setup. Otherwise rt_habit_streak is formatted
            // with the count, so a streak of 4 fills its placeholder with 4.
            if (name.length() == 0) subtitle = context.getString(R.string.rt_habit_set);
            else subtitle = context.getString(R.string.rt_habit_streak, streak);
            WidgetHelper.bindText(views, context, R.id.hg_subtitle, R.id.hg_subtitle_img,
                    subtitle, 13.0f, WidgetTheme.getSecondaryTextColor(context),
                    WidgetHelper.getRegularFontResId(context), 0.0f, 0.0f, 768);

            // Locale.US keeps the date digits independent of the device locale.
            String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US)
                    .format(Calendar.getInstance().getTime());
            boolean doneToday = lastDone.equals(today);

            // Grid image; the number of filled cells follows the streak (at most 35).
            int filled = RangesKt.coerceIn(streak, 0, 5 * 7);
            // A streak of 50 is drawn as 35 filled cells, and a negative streak as 0.
            Bitmap grid = WidgetUpdater.drawHabitGrid(filled, WidgetTheme.getAccentColor(context),
                    WidgetTheme.isDarkTheme(context));
            views.setImageViewBitmap(R.id.hg_image, grid);

            // Tapping the card opens the habit editor.
            Intent editIntent = new Intent(context, HabitEditorActivity.class);
            editIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Request code 0 is shared by every grid instance. They all carry the same editor
            // intent, so one PendingIntent serves them all.
            views.setOnClickPendingIntent(R.id.widget_root, PendingIntent.getActivity(
                    context, 0, editIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));

            // Pushed once per id, after every binding on views is done.
            WidgetElements.updateWidget(context, mgr, appWidgetId, views);
        }
    }

    public static final int defaultValue = 0;

}
