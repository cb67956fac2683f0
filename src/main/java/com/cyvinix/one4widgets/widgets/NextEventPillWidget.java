/*
 * Shows the earliest calendar event in the next 14 days in each pill widget: its day of month, its
 * time range and its title. Each widget id is handled in turn. A locked check can skip the id.
 * Otherwise a tap intent is attached, the calendar is queried if permission allows, and the views
 * are filled. When no event is found, today's day of month and fallback strings are shown instead.
 * The finished RemoteViews are pushed through WidgetElements.
 */
package com.cyvinix.one4widgets.widgets;

import kotlin.text.StringsKt;

import app.widget3.QueryFilter;
import app.widget3.WidgetElements;
import app.widget3.WidgetHelper;
import app.widget3.WidgetIntents;
import app.widget3.WidgetTheme;
import app.widget3.WidgetUtils;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.widget.RemoteViews;

import com.google.android.gms.internal.ads.Xp;
import com.cyvinix.one4widgets.R;

import androidx.core.content.ContextCompat;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class NextEventPillWidget extends BaseWidgetProvider {
    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            // Runs first in each iteration, ahead of the lock check and every WidgetTheme lookup
            // made for this id.
            WidgetTheme.setCurrentWidget(appWidgetId);
            // When showLockedWidget returns true, the rest of the loop is skipped for this id, so
            // no tap intent, query or text is bound.
            if (WidgetUtils.showLockedWidget(context, appWidgetManager, appWidgetId, NextEventPillWidget.class)) {
                continue;
            }
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_next_event_pill);
            Intent intent = WidgetIntents.resolveTapIntent(context, appWidgetId);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Using appWidgetId as the request code keeps one PendingIntent per widget, and
            // FLAG_UPDATE_CURRENT refreshes its extras on each update.
            PendingIntent pending = PendingIntent.getActivity(context, appWidgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            views.setOnClickPendingIntent(R.id.widget_root, pending);
            String eventTitle = null;
            long eventStart = 0;
            long eventEnd = 0;
            // 0 is PackageManager.PERMISSION_GRANTED. Without the permission no query runs,
            // eventTitle stays null and the fallback branch below is taken.
            if (ContextCompat.checkSelfPermission(context, "android.permission.READ_CALENDAR") == 0) {
                // First calendar instance within the next 14 days
                try {
                    long now = System.currentTimeMillis();
                    Uri.Builder builder = CalendarContract.Instances.CONTENT_URI.buildUpon();
                    ContentUris.appendId(builder, now);
                    // The window is [now, now + 1,209,600,000 ms], which is 14 × 86,400,000 ms per
                    // day, appended as the begin and end path segments the Instances URI requires.
                    ContentUris.appendId(builder, now + 14 * 24 * 60 * 60 * 1000L);
                    QueryFilter qf = WidgetUtils.getCalendarFilter(context);
                    // Rows come sorted by begin ascending, so the first row holds the
                    // earliest-starting instance that passes the calendar filter.
                    Cursor cursor = context.getContentResolver().query(
                        builder.build(),
                        new String[]{"title", "begin", "end"},
                        qf.selection, qf.args, "begin ASC"
                    );
                    if (cursor != null) {
                        try {
                            // An empty result leaves eventTitle null and both times 0, which sends
                            // the code to the fallback branch.
                            if (cursor.moveToFirst()) {
                                eventTitle = cursor.getString(0);
                                eventStart = cursor.getLong(1);
                                eventEnd = cursor.getLong(2);
                            }
                        } finally {
                            cursor.close();
                        }
                    }
                } catch (Exception ignored) {
                }
            }

            int accent = WidgetTheme.getAccentColor(context);
            int subColor = WidgetTheme.getSecondaryTextColor(context);
            Integer boldFont = WidgetHelper.getBoldFontResId(context);
            Integer font = WidgetHelper.getRegularFontResId(context);
            int dateSize = 17;
            int subSize = 12;
            int subMax = WidgetHelper.getWidgetWidthDp(context, appWidgetManager, appWidgetId, 32, 150);

            // A blank title counts as no event. eventTitle is then replaced with a string
            // resource, so the title binding after this branch always receives non-null text.
            if (eventTitle == null || StringsKt.isBlank(eventTitle)) {
                java.util.Calendar cal = java.util.Calendar.getInstance();
                int day = cal.get(java.util.Calendar.DAY_OF_MONTH);
                WidgetHelper.bindText(views, context, R.id.event_pill_day, R.id.event_pill_day_img, String.valueOf(day), dateSize, accent, boldFont, 0f, 0f, 768);
                eventTitle = context.getString(R.string.rt_no_upcoming);
                String tap = context.getString(R.string.rt_tap_to_open);
                WidgetHelper.bindFittedText(views, context, R.id.event_pill_subtitle, R.id.event_pill_subtitle_img, tap, subSize, subColor, font, subMax, 1, 0f, 0f, 7168);
            } else {
                java.util.Calendar cal = java.util.Calendar.getInstance();
                // The day number comes from the event's start, not from today. An event starting
                // on the 3rd shows 3 even if today is the 1st.
                cal.setTimeInMillis(eventStart);
                int day = cal.get(java.util.Calendar.DAY_OF_MONTH);
                DateFormat dayFmt = new SimpleDateFormat("EEE HH:mm", java.util.Locale.getDefault());
                DateFormat timeFmt = new SimpleDateFormat(WidgetUtils.formatTimePattern(context, "HH:mm"), java.util.Locale.getDefault());
                // The start is formatted with the fixed "EEE HH:mm" pattern, for example "Tue
                // 09:00". The end time uses the pattern from formatTimePattern. Both are passed
                // with an en dash to Xp.y.
                String dateStr = Xp.y(dayFmt.format(new Date(eventStart)), "\u2013", timeFmt.format(new Date(eventEnd)));
                WidgetHelper.bindText(views, context, R.id.event_pill_day, R.id.event_pill_day_img, String.valueOf(day), dateSize, accent, boldFont, 0f, 0f, 768);
                WidgetHelper.bindFittedText(views, context, R.id.event_pill_subtitle, R.id.event_pill_subtitle_img, dateStr, subSize, subColor, font, subMax, 1, 0f, 0f, 7168);
            }

            int titleColor = WidgetTheme.getPrimaryTextColor(context);
            Integer titleFont = WidgetHelper.getBoldFontResId(context);
            int titleSize = 15;
            int titleMax = WidgetHelper.getWidgetWidthDp(context, appWidgetManager, appWidgetId, 32, 150);
            // Bound after both branches, so the real event title and the fallback string share one
            // styling path.
            WidgetHelper.bindFittedText(views, context, R.id.event_pill_title, R.id.event_pill_title_img, eventTitle, titleSize, titleColor, titleFont, titleMax, 1, 0f, 0f, 7168);

            WidgetTheme.applyRootBackground(context, views);

            // Must come last, because the views are only complete once the background has been
            // applied.
            WidgetElements.updateWidget(context, appWidgetManager, appWidgetId, views);
        }
    }
}
