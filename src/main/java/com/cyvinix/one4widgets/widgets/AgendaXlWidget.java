/*
 * Renders each instance of the extra-large agenda widget. It draws a weekday and date header. It
 * then reads calendar instances from the start of yesterday up to a validated per-widget day
 * count. Each all-day event is spread across every day it covers, and each timed event is placed
 * on its start day, clamped to today. The entries are sorted and grouped under day-header rows,
 * then handed to the list as a fixed collection of RemoteViews. Tapping a row merges that row's
 * extras into one shared activity template, and tapping the root opens the resolved tap intent.
 */
package com.cyvinix.one4widgets.widgets;

import app.compose.bridge.InsetsPaddingListener;

import app.widget.ui.Util;

import app.widget3.Style;
import app.widget3.WidgetElements;
import app.widget3.WidgetTheme;
import app.widget3.WidgetIntents;
import app.widget3.EventInstance;
import app.widget3.DayItem;
import app.widget3.DayEvent;
import app.widget3.CalendarItem;
import app.widget3.SortComparator;
import app.widget3.WidgetUtils;
import app.widget3.WidgetHelper;
import app.widget3.QueryFilter;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.CalendarContract;
import android.util.Base64;
import android.widget.RemoteViews;

import androidx.core.content.ContextCompat;
import androidx.core.widget.RemoteViewsCompat;

import app.widget.render.RingDataMapper;
import app.widget.render.WidgetRenderer4;

import com.google.android.gms.internal.ads.Xp;
import com.cyvinix.one4widgets.AgendaOpenActivity;
import com.cyvinix.one4widgets.R;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class AgendaXlWidget extends BaseWidgetProvider {
    @Override
    public final void onUpdate(final Context context, final AppWidgetManager mgr, final int[] ids) {
        for (final int widgetId : ids) {
            WidgetTheme.setCurrentWidget(widgetId);
            // When showLockedWidget returns true, this id gets no agenda render in this pass and
            // the loop moves on to the next id.
            if (WidgetUtils.showLockedWidget(context, mgr, widgetId, AgendaXlWidget.class)) continue;
            {
                RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_agenda_xl);
                WidgetTheme.applyRootBackground(context, views);

                // Date header
                final Calendar now = Calendar.getInstance();

                int primaryColor   = WidgetTheme.getPrimaryTextColor(context);
                int secondaryColor = WidgetTheme.getSecondaryTextColor(context);
                int accentColor    = WidgetTheme.getAccentColor(context);
                Locale locale = Locale.getDefault();

                WidgetHelper.bindText(views, context, R.id.axl_weekday, R.id.axl_weekday_img,
                        Xp.p("getDefault(...)", Util.formatCalendar(now, new SimpleDateFormat("EEEE", locale), "format(...)"), "toUpperCase(...)"),
                        14f, accentColor, WidgetHelper.getBoldFontResId(context),
                        0.14f, 0f, 512);
                WidgetHelper.bindText(views, context, R.id.axl_date, R.id.axl_date_img,
                        WidgetUtils.formatDate(context, now.getTime(), "MMMM d"),
                        26f, primaryColor, WidgetHelper.getBoldFontResId(context),
                        0f, 0f, 768);

                // ── Calendar events ───────────────────────────────────
                SharedPreferences prefs = context.getSharedPreferences("widget_config", Context.MODE_PRIVATE);
                // The look-ahead defaults to 7 days, and any stored value not found in
                // WidgetUtils.REMINDER_DAYS is replaced by 7, so the ranges below always get a
                // listed value.
                int daysAhead = Util.getPrefInt("agenda_days_", widgetId, prefs, 7);
                if (ArraysKt.indexOf(WidgetUtils.REMINDER_DAYS, daysAhead) < 0) daysAhead = 7;

                // A result of 0 is PackageManager.PERMISSION_GRANTED; without the permission,
                // items stays empty and the empty view shows the grant-calendar message.
                final boolean hasPermission = ContextCompat.checkSelfPermission(context, "android.permission.READ_CALENDAR") == 0;

                final java.time.ZoneId zone = java.time.ZoneId.systemDefault();

                final java.time.LocalDate todayDate = java.time.LocalDate.now(zone);

                // The wall-clock time used below to drop timed events that have already ended.
                long now2 = System.currentTimeMillis();
                List<CalendarItem> items = java.util.Collections.emptyList();

                if (hasPermission) {
                    // The query window opens at the start of yesterday so events that began
                    // yesterday and still run today are returned. It closes at midnight daysAhead
                    // days from today; for example, with 7 days the window runs from yesterday
                    // 00:00 to the same weekday next week at 00:00.
                    long startMs = todayDate.minusDays(1).atStartOfDay(zone).toInstant().toEpochMilli();
                    long endMs = todayDate.plusDays(ArraysKt.indexOf(WidgetUtils.REMINDER_DAYS, daysAhead) >= 0 ? daysAhead : 7).atStartOfDay(zone).toInstant().toEpochMilli();

                    // A failed query leaves the agenda empty
                    List<EventInstance> events = java.util.Collections.emptyList();
                    try {
                        Uri.Builder builder = CalendarContract.Instances.CONTENT_URI.buildUpon();
                        ContentUris.appendId(builder, startMs);
                        ContentUris.appendId(builder, endMs);
                        QueryFilter filter = WidgetUtils.getCalendarFilter(context);
                        // Joins the filter's own selection and the status clause with AND, each
                        // passed through the PARENTHESIZE transform. A null filter.selection is
                        // dropped, leaving only the status clause, which excludes eventStatus 2
                        // (CalendarContract.Events.STATUS_CANCELED).
                        String selection = CollectionsKt.joinToString(
                                ArraysKt.filterNotNull(new String[]{filter.selection, "eventStatus IS NULL OR eventStatus != 2"}),
                                " AND ", "", "", -1, "...", (kotlin.jvm.functions.Function1) RingDataMapper.Companion.getPARENTHESIZE());
                        List<EventInstance> found = new ArrayList<>();
                        // Projection order fixes the column indexes read below: 0 id, 1 title, 2
                        // begin, 3 end, 4 allDay. Rows come back sorted by begin.
                        try (Cursor cursor = context.getContentResolver().query(builder.build(),
                                new String[]{"event_id", "title", "begin", "end", "allDay"}, selection, filter.args,
                                "begin ASC")) {
                            if (cursor != null) {
                                // At most 500 instances are read. A blank or null title becomes
                                // the generic event string, and titles are cut to 200 characters.
                                while (cursor.moveToNext() && found.size() < 500) {
                                    String title = cursor.getString(1);
                                    if (title == null || StringsKt.isBlank(title)) {
                                        title = context.getString(R.string.rt_event);
                                    }
                                    found.add(new EventInstance(cursor.getLong(0), StringsKt.take(title, 200),
                                            cursor.getLong(2), cursor.getLong(3), cursor.getInt(4) == 1));
                                }
                            }
                        }
                        // Assigned only after the cursor closes, so an exception partway through
                        // the read discards the rows already collected as well.
                        events = found;
                    } catch (Exception ignored) {
                    }

                    // Last day shown, inclusive: today plus daysAhead minus one, so 7 days
                    // starting on the 10th ends on the 16th.
                    java.time.LocalDate end = todayDate.plusDays((ArraysKt.indexOf(WidgetUtils.REMINDER_DAYS, daysAhead) >= 0 ? daysAhead : 7) - 1L);

                    List<Pair<java.time.LocalDate, EventInstance>> expanded = new ArrayList<>();
                    for (EventInstance ev : events) {
                        if (ev.allDay) {
                            // All-day event dates are read in UTC, not the system zone
                            java.time.LocalDate evStart = java.time.Instant.ofEpochMilli(ev.begin).atZone(java.time.ZoneOffset.UTC).toLocalDate();
                            java.time.LocalDate evEnd   = java.time.Instant.ofEpochMilli(ev.end).atZone(java.time.ZoneOffset.UTC).toLocalDate();
                            // An all-day event whose end is not after its start is treated as
                            // lasting exactly one day.
                            if (!evEnd.isAfter(evStart)) evEnd = evStart.plusDays(1);
                            java.time.LocalDate d = evStart.isBefore(todayDate) ? todayDate : evStart;
                            // evEnd is exclusive, and days before today are skipped. An all-day
                            // event from the 10th to the 12th, seen on the 10th, yields rows for
                            // the 10th and 11th only.
                            while (d.isBefore(evEnd) && !d.isAfter(end)) {
                                expanded.add(new Pair<>(d, ev));
                                d = d.plusDays(1);
                            }
                        } else {
                            // Skip fully-past single events
                            if (ev.end >= 1L && ev.end <= now2 && ev.end > ev.begin) continue;
                            // A zero-length or inverted event is dropped once its begin has
                            // passed. In the line above, the ev.end >= 1 check keeps an end of 0
                            // from counting as already finished.
                            if (ev.end <= ev.begin && ev.begin < now2) continue;
                            // A timed event appears only on its start date in the system zone. One
                            // that began yesterday and is still running is shown under today.
                            java.time.LocalDate d = java.time.Instant.ofEpochMilli(ev.begin).atZone(zone).toLocalDate();
                            if (d.isBefore(todayDate)) d = todayDate;
                            if (!d.isAfter(end)) expanded.add(new Pair<>(d, ev));
                        }
                    }

                    // The ordering comes from the chained comparators. The grouping loop below
                    // needs entries with equal dates to be adjacent, or it would emit the same day
                    // header more than once.
                    expanded.sort(new InsetsPaddingListener(6, new InsetsPaddingListener(5,
                            new InsetsPaddingListener(4, new SortComparator(0)))));

                    List<CalendarItem> result = new ArrayList<>();
                    java.time.LocalDate lastDate = null;
                    for (Pair<java.time.LocalDate, EventInstance> e : expanded) {
                        java.time.LocalDate ed = e.getFirst();
                        EventInstance ev = e.getSecond();
                        boolean newDate = !ed.equals(lastDate);
                        // The list is capped at 150 rows, counting headers. An event on a new date
                        // needs two slots, so with 149 rows it is refused while a same-date event
                        // still fits. The break also drops every later entry.
                        if (result.size() + (newDate ? 2 : 1) > 150) break;
                        if (newDate) { result.add(new DayItem(ed)); lastDate = ed; }
                        result.add(new DayEvent(ed, ev));
                    }
                    items = result;
                }

                int emptyMsg;
                if (!hasPermission) {
                    emptyMsg = R.string.rt_grant_calendar;
                } else {
                    // A one-day look-ahead shows the "no events" text; any longer range shows "no
                    // upcoming".
                    if (ArraysKt.indexOf(WidgetUtils.REMINDER_DAYS, daysAhead) < 0) daysAhead = 7;
                    emptyMsg = daysAhead == 1 ? R.string.rt_no_events : R.string.rt_no_upcoming;
                }
                views.setTextViewText(R.id.axl_empty, context.getString(emptyMsg));
                views.setTextColor(R.id.axl_empty, secondaryColor);
                // The list falls back to this text view whenever the collection has no items.
                views.setEmptyView(R.id.axl_list, R.id.axl_empty);

                // Each style is looked up under the item key first, then under the axl_e1 key. A
                // null style, or a style with a null color, falls back to the theme colors below.
                Style nameDesign = WidgetElements.getStyle("view:axl_item_name", widgetId);
                if (nameDesign == null) nameDesign = WidgetElements.getStyle("view:axl_e1_name", widgetId);
                Style timeDesign = WidgetElements.getStyle("view:axl_item_time", widgetId);
                if (timeDesign == null) timeDesign = WidgetElements.getStyle("view:axl_e1_time", widgetId);

                // ── RemoteViewsService items ──────────────────────────
                final Style dayDesign = WidgetElements.getStyle("view:axl_day_label", widgetId);
                List<Long> ids2 = new ArrayList<>();
                List<RemoteViews> views2 = new ArrayList<>();
                // The time pattern comes from WidgetUtils.formatTimePattern given "HH:mm", and it
                // is created once per widget for every event row.
                final java.text.DateFormat httimeFmt = new java.text.SimpleDateFormat(WidgetUtils.formatTimePattern(context, "HH:mm"), java.util.Locale.getDefault());
                // Item ids are list positions 0..n-1, matching the false stable-ids flag passed to
                // the collection below.
                long positionId = 0;
                for (CalendarItem item : items) {
                    RemoteViews row;
                    if (item instanceof DayItem) {
                        row = new RemoteViews(context.getPackageName(), R.layout.widget_agenda_xl_item_day);
                        LocalDate d = ((DayItem) item).date;
                        String label;
                        // Today and tomorrow get fixed labels; any other date is formatted as
                        // "EEEE, MMMM d".
                        if (d.equals(todayDate)) {
                            label = context.getString(R.string.rt_today);
                        } else if (d.equals(todayDate.plusDays(1))) {
                            label = context.getString(R.string.rt_tomorrow);
                        } else {
                            label = WidgetUtils.formatDate(context, java.util.Date.from(d.atStartOfDay(java.time.ZoneId.systemDefault()).toInstant()), "EEEE, MMMM d");
                        }
                        row.setTextViewText(R.id.axl_day_label, label);
                        WidgetRenderer4.setTextColorAndSize(row, R.id.axl_day_label,
                                11f, (dayDesign != null && dayDesign.color != null) ? dayDesign.color : secondaryColor,
                                dayDesign != null ? dayDesign.scale : null);
                        // A header tap fills in only agenda_begin, the local start of that day,
                        // which is merged into the list's PendingIntent template.
                        row.setOnClickFillInIntent(R.id.axl_day_label,
                                new Intent().putExtra("agenda_begin", d.atStartOfDay(zone).toInstant().toEpochMilli()));
                    } else {
                        EventInstance cb = ((DayEvent) item).instance;
                        row = new RemoteViews(context.getPackageName(), R.layout.widget_agenda_xl_item_event);
                        // All-day events show the all-day text instead of a clock time, and timed
                        // events show their begin time.
                        row.setTextViewText(R.id.axl_item_time, cb.allDay ? context.getString(R.string.rt_all_day) : httimeFmt.format(new java.util.Date(cb.begin)));
                        row.setTextViewText(R.id.axl_item_name, cb.title);
                        WidgetRenderer4.setTextColorAndSize(row, R.id.axl_item_time,
                                15f, (timeDesign != null && timeDesign.color != null) ? timeDesign.color : accentColor,
                                timeDesign != null ? timeDesign.scale : null);
                        WidgetRenderer4.setTextColorAndSize(row, R.id.axl_item_name,
                                15f, (nameDesign != null && nameDesign.color != null) ? nameDesign.color : primaryColor,
                                nameDesign != null ? nameDesign.scale : null);
                        // Event taps carry the event id, begin and end into the same template, set
                        // on the row's root view.
                        row.setOnClickFillInIntent(R.id.axl_item_root,
                                new Intent().putExtra("agenda_event_id", cb.eventId).putExtra("agenda_begin", cb.begin).putExtra("agenda_end", cb.end));
                    }
                    ids2.add(positionId++);
                    views2.add(row);
                }
                // The view type count is 2, since max(2, 1) gives 2: one type for the day-header
                // layout and one for the event layout.
                RemoteViewsCompat.RemoteCollectionItems coll = new RemoteViewsCompat.RemoteCollectionItems(CollectionsKt.toLongArray(ids2),
                        views2.toArray(new RemoteViews[0]),
                        false, Math.max(2, 1));

                RemoteViewsCompat.setRemoteAdapter(context, views, widgetId, R.id.axl_list, coll);

                // The widget id, used as the request code and in the data URI, keeps each widget's
                // template distinct. FLAG_MUTABLE on Android 12 and later lets the row fill-in
                // extras be merged into it.
                PendingIntent template = PendingIntent.getActivity(context, widgetId, new Intent(context, AgendaOpenActivity.class).setData(Uri.parse("one4widgets://agenda/" + widgetId)), PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0));
                views.setPendingIntentTemplate(R.id.axl_list, template);

                Intent rootTap = WidgetIntents.resolveTapIntent(context, widgetId);
                rootTap.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The root tap uses an immutable PendingIntent with NEW_TASK and CLEAR_TOP, keyed
                // by the widget id.
                views.setOnClickPendingIntent(R.id.widget_root, PendingIntent.getActivity(context, widgetId, rootTap, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));

                WidgetElements.updateWidget(context, mgr, widgetId, views);
            }
        }
    }

}
