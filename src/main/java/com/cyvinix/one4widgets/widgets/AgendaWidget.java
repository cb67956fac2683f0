/*
 * Builds the "today's agenda" widget for each requested id. The current widget id is set in
 * WidgetTheme before any lookup, and an instance that gets its locked view stops there. Otherwise
 * a tap opens the resolved intent, up to three titled calendar instances from now until 23:59:59
 * are read, and the label and rows are bound with theme colours and the widget font. The finished
 * RemoteViews are pushed through WidgetElements.updateWidget. When calendar permission is missing
 * or the query fails, the first row shows a message instead.
 */
package com.cyvinix.one4widgets.widgets;

import kotlin.text.StringsKt;

import app.widget3.WidgetElements;
import app.widget3.WidgetTheme;
import app.widget3.WidgetIntents;
import app.widget3.WidgetUtils;
import app.widget3.WidgetHelper;
import app.widget3.QueryFilter;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.RemoteViews;

import com.cyvinix.one4widgets.R;

import androidx.core.content.ContextCompat;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import kotlin.io.CloseableKt;

import kotlin.Pair;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class AgendaWidget extends BaseWidgetProvider {
    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int i : appWidgetIds) {
            ThreadLocal threadLocal = WidgetTheme.currentWidgetId;
            // Set before showLockedWidget and every theme or helper call below, which all run for
            // this id.
            WidgetTheme.setCurrentWidget(i);
            // When this returns true the locked view has been shown, and nothing else is built for
            // this id.
            if (!WidgetUtils.showLockedWidget(context, appWidgetManager, i, AgendaWidget.class)) {
                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_agenda);
                Intent intentResolveTapIntent = WidgetIntents.resolveTapIntent(context, i);
                // NEW_TASK is needed to start an activity from a widget's context. CLEAR_TOP
                // reuses an existing instance of the activity.
                intentResolveTapIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Using the widget id as the request code gives each instance its own
                // PendingIntent. UPDATE_CURRENT replaces the extras of an existing one.
                remoteViews.setOnClickPendingIntent(R.id.widget_root, PendingIntent.getActivity(context, i, intentResolveTapIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
                // Stays empty when permission is denied or the query throws, which leads to the
                // message branch below.
                List events = EmptyList.INSTANCE;
                // A result of 0 is PackageManager.PERMISSION_GRANTED.
                if (ContextCompat.checkSelfPermission(context, "android.permission.READ_CALENDAR") == 0) {
                    try {
                        long currentTimeMillis = System.currentTimeMillis();
                        Calendar calendar = Calendar.getInstance();
                        // Milliseconds keep their current value, so at 14:20 the range runs from
                        // now to 23:59:59 today.
                        calendar.set(Calendar.HOUR_OF_DAY, 23);
                        calendar.set(Calendar.MINUTE, 59);
                        calendar.set(Calendar.SECOND, 59);
                        long endOfDayMillis = calendar.getTimeInMillis();
                        Uri.Builder builder = CalendarContract.Instances.CONTENT_URI.buildUpon();
                        // The Instances URI takes the begin and end of the range as two path
                        // segments, in that order.
                        ContentUris.appendId(builder, currentTimeMillis);
                        ContentUris.appendId(builder, endOfDayMillis);
                        // Its selection and arguments limit which calendars are queried.
                        QueryFilter calendarFilter = WidgetUtils.getCalendarFilter(context);
                        ArrayList arrayList = new ArrayList();
                        // Projection order fixes the column indexes: title 0, begin 1, allDay 2.
                        // Sorting by begin makes the rows kept the earliest ones.
                        Cursor cursor = context.getContentResolver().query(builder.build(), new String[]{"title", "begin", "allDay"}, calendarFilter.selection, calendarFilter.args, "begin ASC");
                        if (cursor != null) {
                            // On failure the cursor is closed and the error passed on
                            try {
                                // The time pattern comes from WidgetUtils, given "HH:mm", and uses
                                // the default locale.
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(WidgetUtils.formatTimePattern(context, "HH:mm"), Locale.getDefault());
                                // Blank titles are skipped and do not count toward the three. For
                                // example, rows blank, A, B, C, D keep A, B and C.
                                while (cursor.moveToNext() && arrayList.size() < 3) {
                                    String string = cursor.getString(0);
                                    if (string != null && !StringsKt.isBlank(string)) {
                                        Pair pair;
                                        // When allDay is 1, the localized "all day" text replaces
                                        // a clock time.
                                        if (cursor.getInt(2) == 1) {
                                            pair = new Pair(string, context.getString(R.string.rt_all_day));
                                        } else {
                                            pair = new Pair(string, simpleDateFormat.format(new Date(cursor.getLong(1))));
                                        }
                                        arrayList.add(pair);
                                    }
                                }
                            } catch (Throwable th) {
                                CloseableKt.closeFinally(cursor, th);
                                throw th;
                            }
                            cursor.close();
                        }
                        events = arrayList;
                    } catch (Exception unused) {
                        // Falls back to the empty list
                    }
                }
                Integer font = WidgetHelper.getWidgetFont(context);
                String label = context.getString(R.string.rt_todays_agenda);
                ThreadLocal threadLocal2 = WidgetTheme.currentWidgetId;
                WidgetHelper.bindText(remoteViews, context, R.id.agenda_label, R.id.agenda_label_img, label, 11.0f, WidgetTheme.getSecondaryTextColor(context), font, 0.15f, 0.0f, 512);
                // Index n of these arrays is the row for events[n].
                int[] nameIds = {R.id.event1_name, R.id.event2_name, R.id.event3_name};
                int[] timeIds = {R.id.event1_time, R.id.event2_time, R.id.event3_time};
                String firstName;
                String firstTime;
                if (events.isEmpty()) {
                    // Permission is checked again here, so when it is granted but the query
                    // failed, the row reads "no events" rather than asking for access.
                    firstName = context.getString(ContextCompat.checkSelfPermission(context, "android.permission.READ_CALENDAR") == 0 ? R.string.rt_no_events : R.string.rt_grant_calendar);
                    // Rows two and three are cleared, so no text is left over from an earlier
                    // update.
                    for (int i3 = 1; i3 < 3; i3++) {
                        remoteViews.setTextViewText(nameIds[i3], "");
                        remoteViews.setTextViewText(timeIds[i3], "");
                    }
                    firstTime = "";
                } else {
                    // getOrNull returns null past the end, and that null becomes "" here.
                    Pair pair2 = (Pair) CollectionsKt.getOrNull(events, 0);
                    firstName = pair2 != null ? (String) pair2.getFirst() : null;
                    if (firstName == null) {
                        firstName = "";
                    }
                    Pair pair22 = (Pair) CollectionsKt.getOrNull(events, 0);
                    firstTime = pair22 != null ? (String) pair22.getSecond() : null;
                    if (firstTime == null) {
                        firstTime = "";
                    }
                    // With two events, for example, row two is filled and row three gets empty
                    // strings.
                    for (int i3 = 1; i3 < 3; i3++) {
                        Pair pair23 = (Pair) CollectionsKt.getOrNull(events, i3);
                        String name = pair23 != null ? (String) pair23.getFirst() : null;
                        remoteViews.setTextViewText(nameIds[i3], name != null ? name : "");
                        String time = pair23 != null ? (String) pair23.getSecond() : null;
                        remoteViews.setTextViewText(timeIds[i3], time != null ? time : "");
                    }
                }
                ThreadLocal threadLocal3 = WidgetTheme.currentWidgetId;
                // Only the first event name is fitted, using the width getWidgetWidthDp reports
                // for this id.
                WidgetHelper.bindFittedText(remoteViews, context, R.id.event1_name, R.id.event1_name_img, firstName, 13.0f, WidgetTheme.getPrimaryTextColor(context), font, WidgetHelper.getWidgetWidthDp(context, appWidgetManager, i, 96, 150), 1, 0.0f, 0.0f, 7168);
                WidgetHelper.bindText(remoteViews, context, R.id.event1_time, R.id.event1_time_img, firstTime, 12.0f, WidgetTheme.getAccentColor(context), font, 0.0f, 0.0f, 768);
                // With no time to show, such as the message state or an event without a time, both
                // the text view and its image view are hidden.
                if (firstTime.length() == 0) {
                    remoteViews.setViewVisibility(R.id.event1_time, View.GONE);
                    remoteViews.setViewVisibility(R.id.event1_time_img, View.GONE);
                }
                WidgetTheme.applyRootBackground(context, remoteViews);
                // Rows two and three get their colours directly and are not passed through the
                // font helpers.
                remoteViews.setTextColor(R.id.event2_name, WidgetTheme.getPrimaryTextColor(context));
                remoteViews.setTextColor(R.id.event2_time, WidgetTheme.getAccentColor(context));
                remoteViews.setTextColor(R.id.event3_name, WidgetTheme.getPrimaryTextColor(context));
                remoteViews.setTextColor(R.id.event3_time, WidgetTheme.getAccentColor(context));
                Context appContext = WidgetElements.context;
                // Pushes the finished views for this id only.
                WidgetElements.updateWidget(context, appWidgetManager, i, remoteViews);
            }
        }
    }
}
