/*
 * Defines the label keys for clock and calendar values, with helpers to resolve and format them.
 * agendaLabels and clockLabels map keys to string resource ids in insertion order. The static
 * block then builds allLabelKeys from the clock keys followed by eight prefixed copies of every
 * agenda key. parseEventKey validates per-event keys against agendaLabels, timestampKeyFor uses it
 * to point a label at its raw timestamp key, and formatDate and utcMidnightMillis turn millisecond
 * instants into text or day boundaries in a chosen zone.
 */
package com.cyvinix.one4widgets.studio;

import com.cyvinix.one4widgets.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public abstract class StudioKeys2 {
    public static final LinkedHashMap agendaLabels;
    public static final ArrayList allLabelKeys;
    public static final LinkedHashMap clockLabels;

    static {
        // Linked maps keep insertion order, so the generated key lists follow the order written
        // here. These keys are also the only field names parseEventKey accepts.
        agendaLabels = kotlin.collections.MapsKt.linkedMapOf(new kotlin.Pair[]{
                new kotlin.Pair("title", Integer.valueOf(R.string.studio_calendar_title)),
                new kotlin.Pair("date", Integer.valueOf(R.string.studio_agenda_date)),
                new kotlin.Pair("start", Integer.valueOf(R.string.studio_agenda_start)),
                new kotlin.Pair("end", Integer.valueOf(R.string.studio_agenda_end)),
                new kotlin.Pair("timeRange", Integer.valueOf(R.string.studio_agenda_time_range)),
                new kotlin.Pair("location", Integer.valueOf(R.string.studio_agenda_location)),
                new kotlin.Pair("allDay", Integer.valueOf(R.string.studio_agenda_all_day)),
                new kotlin.Pair("available", Integer.valueOf(R.string.studio_agenda_available)),
                new kotlin.Pair("startTimestamp", Integer.valueOf(R.string.studio_agenda_start_timestamp)),
                new kotlin.Pair("endTimestamp", Integer.valueOf(R.string.studio_agenda_end_timestamp))});
        clockLabels = kotlin.collections.MapsKt.linkedMapOf(new kotlin.Pair[]{
                new kotlin.Pair("clock.time12", Integer.valueOf(R.string.studio_clock_time12)),
                new kotlin.Pair("clock.amPm", Integer.valueOf(R.string.studio_clock_am_pm)),
                new kotlin.Pair("clock.nextAlarm", Integer.valueOf(R.string.studio_next_alarm)),
                new kotlin.Pair("clock.alarmDate", Integer.valueOf(R.string.studio_alarm_date)),
                new kotlin.Pair("clock.hasAlarm", Integer.valueOf(R.string.studio_has_alarm)),
                new kotlin.Pair("clock.alarmTimestamp", Integer.valueOf(R.string.studio_alarm_timestamp)),
                new kotlin.Pair("calendar.count", Integer.valueOf(R.string.studio_agenda_count))});
        // The clock keys are copied first, so allLabelKeys lists them before any event keys.
        List clockKeys = kotlin.collections.CollectionsKt.toList((Iterable) clockLabels.keySet());
        // Per-event keys "calendar.event1.<field>" through "calendar.event8.<field>"
        ArrayList eventKeys = new ArrayList();
        // The range is inclusive, 1..8, so ten agenda fields give 80 event keys, and the final
        // list holds 7 + 80 = 87. For example, event 3 yields calendar.event3.title through
        // calendar.event3.endTimestamp.
        kotlin.ranges.IntProgression eventRange = new kotlin.ranges.IntRange(1, 8);
        Iterator rangeIterator = eventRange.iterator();
        while (rangeIterator.hasNext()) {
            int eventIndex = ((kotlin.collections.IntIterator) rangeIterator).nextInt();
            Iterable agendaKeys = (Iterable) agendaLabels.keySet();
            ArrayList prefixedKeys = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(agendaKeys, 10));
            Iterator keyIterator = agendaKeys.iterator();
            while (keyIterator.hasNext()) {
                prefixedKeys.add("calendar.event" + eventIndex + "." + (String) keyIterator.next());
            }
            kotlin.collections.CollectionsKt.addAll(eventKeys, prefixedKeys);
        }
        allLabelKeys = (ArrayList) kotlin.collections.CollectionsKt.plus(clockKeys, eventKeys);
    }

    public static String formatDate(Locale locale, TimeZone tz, long millis, String pattern) {
        // A new formatter is made on every call, and its zone is set before format, so the instant
        // is rendered in tz rather than the default zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, locale);
        simpleDateFormat.setTimeZone(tz);
        return simpleDateFormat.format(new Date(millis));
    }

    // Maps a label key to the key holding its raw timestamp, or null if it has none.
    public static String timestampKeyFor(String key) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
        String suffix;
        // All three alarm keys resolve to the one shared alarm timestamp key. They are checked
        // before event parsing because they are not calendar.eventN keys.
        if (kotlin.collections.SetsKt.setOf(new String[]{"clock.nextAlarm", "clock.alarmDate", "clock.alarmTimestamp"}).contains(key)) {
            return "clock.alarmTimestamp";
        }
        // The event fields date, start and startTimestamp map to that event's .startTimestamp, and
        // end and endTimestamp map to .endTimestamp. Any other key, including one parseEventKey
        // rejects, returns null.
        Iterable set = (Iterable) kotlin.collections.SetsKt.setOf(new String[]{"date", "start", "startTimestamp"});
        kotlin.Pair pairParseEventKey = parseEventKey(key);
        if (kotlin.collections.CollectionsKt.contains(set, pairParseEventKey != null ? (String) pairParseEventKey.getSecond() : null)) {
            suffix = ".startTimestamp";
        } else {
            Iterable set2 = (Iterable) kotlin.collections.SetsKt.setOf(new String[]{"end", "endTimestamp"});
            kotlin.Pair pairParseEventKey2 = parseEventKey(key);
            if (!kotlin.collections.CollectionsKt.contains(set2, pairParseEventKey2 != null ? (String) pairParseEventKey2.getSecond() : null)) {
                return null;
            }
            suffix = ".endTimestamp";
        }
        // Replaces the last dot segment, so calendar.event2.date becomes
        // calendar.event2.startTimestamp.
        return kotlin.text.StringsKt.substringBeforeLast(key, '.', key).concat(suffix);
    }

    // Splits "calendar.eventN.field" into (N, field) for N in 1..8 and a known agenda field.
    public static kotlin.Pair parseEventKey(String key) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
        // Splits on every dot with no limit, so a key with extra dots gives more than three parts
        // and is rejected.
        List lines = kotlin.text.StringsKt.split(key, new char[]{'.'}, false, 0);
        if (lines.size() == 3 && kotlin.jvm.internal.Intrinsics.areEqual(lines.get(0), "calendar") && kotlin.text.StringsKt.startsWith((String) lines.get(1), "event", false)) {
            // toIntOrNull rejects non-numbers such as calendar.eventX.title, and event0 or event9
            // then fail the 1..8 test.
            Integer intOrNull = kotlin.text.StringsKt.toIntOrNull(kotlin.text.StringsKt.removePrefix((String) lines.get(1), "event"));
            if (intOrNull != null) {
                int i = intOrNull;
                // For example, calendar.event4.location gives (4, "location").
                if (1 <= i && i < 9 && agendaLabels.containsKey(lines.get(2))) {
                    return new kotlin.Pair(intOrNull, lines.get(2));
                }
            }
        }
        return null;
    }

    // Returns the UTC midnight of the calendar day that the instant falls on in the given zone.
    public static long utcMidnightMillis(long millis, TimeZone tz) {
        Calendar calendar = Calendar.getInstance(tz);
        calendar.setTimeInMillis(millis);
        // Copies the local year, month and day into a cleared UTC calendar, so every time field is
        // zero. An evening instant west of UTC that is already the next day in UTC still gives
        // midnight UTC of the local day.
        Calendar calendar2 = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar2.clear();
        calendar2.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        return calendar2.getTimeInMillis();
    }
}
