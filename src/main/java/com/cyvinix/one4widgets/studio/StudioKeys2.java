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

/**
 * Label keys for clock values and for per-event agenda fields, plus helpers that map keys to
 * timestamp keys and format dates.
 */
public abstract class StudioKeys2 {
    public static final LinkedHashMap agendaLabels;
    public static final ArrayList allLabelKeys;
    public static final LinkedHashMap clockLabels;

    static {
        // Keys are bare field names mapped to string resource ids; their order here sets the order
        // of fields within each event block of allLabelKeys.
        agendaLabels = i8.z_2.c0(new h8.j[]{
                new h8.j("title", Integer.valueOf(R.string.studio_calendar_title)),
                new h8.j("date", Integer.valueOf(R.string.studio_agenda_date)),
                new h8.j("start", Integer.valueOf(R.string.studio_agenda_start)),
                new h8.j("end", Integer.valueOf(R.string.studio_agenda_end)),
                new h8.j("timeRange", Integer.valueOf(R.string.studio_agenda_time_range)),
                new h8.j("location", Integer.valueOf(R.string.studio_agenda_location)),
                new h8.j("allDay", Integer.valueOf(R.string.studio_agenda_all_day)),
                new h8.j("available", Integer.valueOf(R.string.studio_agenda_available)),
                new h8.j("startTimestamp", Integer.valueOf(R.string.studio_agenda_start_timestamp)),
                new h8.j("endTimestamp", Integer.valueOf(R.string.studio_agenda_end_timestamp))});
        clockLabels = i8.z_2.c0(new h8.j[]{
                new h8.j("clock.time12", Integer.valueOf(R.string.studio_clock_time12)),
                new h8.j("clock.amPm", Integer.valueOf(R.string.studio_clock_am_pm)),
                new h8.j("clock.nextAlarm", Integer.valueOf(R.string.studio_next_alarm)),
                new h8.j("clock.alarmDate", Integer.valueOf(R.string.studio_alarm_date)),
                new h8.j("clock.hasAlarm", Integer.valueOf(R.string.studio_has_alarm)),
                new h8.j("clock.alarmTimestamp", Integer.valueOf(R.string.studio_alarm_timestamp)),
                new h8.j("calendar.count", Integer.valueOf(R.string.studio_agenda_count))});
        List clockKeys = i8.m_2.m1((Iterable) clockLabels.keySet());
        // Per-event keys "calendar.event1.<field>" through "calendar.event8.<field>"
        ArrayList eventKeys = new ArrayList();
        // The upper bound 8 must stay in step with the i < 9 check in parseEventKey, or generated
        // keys would not parse back.
        A8.b_2 eventRange = new A8.d_2(1, 8, 1);
        Iterator rangeIterator = eventRange.iterator();
        while (((A8.c_2) rangeIterator).o) {
            int eventIndex = ((i8.y_2) rangeIterator).a();
            Iterable agendaKeys = (Iterable) agendaLabels.keySet();
            ArrayList prefixedKeys = new ArrayList(i8.o_2.q0(agendaKeys, 10));
            Iterator keyIterator = agendaKeys.iterator();
            while (keyIterator.hasNext()) {
                // For example, event 3 and field "start" give "calendar.event3.start".
                prefixedKeys.add("calendar.event" + eventIndex + "." + (String) keyIterator.next());
            }
            i8.s_2.u0(eventKeys, prefixedKeys);
        }
        allLabelKeys = i8.m_2.c1(clockKeys, eventKeys);
    }

    /**
     * The pattern uses SimpleDateFormat syntax, and a bad pattern throws IllegalArgumentException.
     * The locale sets month and day names, while the zone decides which wall-clock time the
     * instant shows.
     */
    public static String formatDate(Locale locale, TimeZone tz, long millis, String pattern) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, locale);
        simpleDateFormat.setTimeZone(tz);
        return simpleDateFormat.format(new Date(millis));
    }

    // Maps a label key to the key holding its raw timestamp, or null if it has none.
    public static String timestampKeyFor(String key) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
        String suffix;
        // All alarm keys share one timestamp key and are checked before event parsing.
        if (i8.D_2.I(new String[]{"clock.nextAlarm", "clock.alarmDate", "clock.alarmTimestamp"}).contains(key)) {
            return "clock.alarmTimestamp";
        }
        Iterable set = (Iterable) i8.D_2.I(new String[]{"date", "start", "startTimestamp"});
        h8.j pairParseEventKey = parseEventKey(key);
        // A non-event key yields null here and falls through to the end check, and then to a null
        // result.
        if (i8.m_2.D0(set, pairParseEventKey != null ? (String) pairParseEventKey.n : null)) {
            suffix = ".startTimestamp";
        } else {
            Iterable set2 = (Iterable) i8.D_2.I(new String[]{"end", "endTimestamp"});
            h8.j pairParseEventKey2 = parseEventKey(key);
            if (!i8.m_2.D0(set2, pairParseEventKey2 != null ? (String) pairParseEventKey2.n : null)) {
                return null;
            }
            suffix = ".endTimestamp";
        }
        return D8.n_2.X0(key, '.').concat(suffix);
    }

    // Splits "calendar.eventN.field" into (N, field) for N in 1..8 and a known agenda field.
    public static h8.j parseEventKey(String key) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
        List lines = D8.n_2.Q0(key, new char[]{'.'}, 6);
        // Only keys with exactly three dot-separated parts, starting with "calendar" and then
        // "event", are accepted; anything else returns null.
        if (lines.size() == 3 && kotlin.jvm.internal.Intrinsics.areEqual(lines.get(0), "calendar") && D8.u_2.o0((String) lines.get(1), "event", false)) {
            Integer intOrNull = D8.u_2.q0(D8.n_2.J0((String) lines.get(1), "event"));
            if (intOrNull != null) {
                int i = intOrNull;
                // Indexes outside 1..8 and unknown field names return null, so
                // "calendar.event9.title" and "calendar.event3.foo" are both rejected.
                if (1 <= i && i < 9 && agendaLabels.containsKey(lines.get(2))) {
                    return new h8.j(intOrNull, lines.get(2));
                }
            }
        }
        return null;
    }

    // Returns the UTC midnight of the calendar day that the instant falls on in the given zone.
    public static long utcMidnightMillis(long millis, TimeZone tz) {
        Calendar calendar = Calendar.getInstance(tz);
        calendar.setTimeInMillis(millis);
        Calendar calendar2 = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // Without clear(), the current hour, minute, second and millisecond from getInstance would
        // remain in the result.
        calendar2.clear();
        // Year, month and day come from the given zone but are stored at 00:00 UTC. At 23:30 in
        // UTC-5 the instant is already the next day in UTC, yet it still maps to the zone's own
        // day.
        calendar2.set(calendar.get(1), calendar.get(2), calendar.get(5));
        return calendar2.getTimeInMillis();
    }
}
