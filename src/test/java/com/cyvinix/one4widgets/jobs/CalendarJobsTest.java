/*
 * Tests the agenda, agenda XL, next-event pill and calendar widgets under Robolectric against a
 * fake calendar provider. setUp marks the app pro, picks 24-hour times, registers the provider at
 * the calendar authority and refills its shared static rows with two events that are under way
 * now. Each test renders a widget through JobTests.update and reads the text off the rendered
 * views. Only the first test grants READ_CALENDAR.
 */
package com.cyvinix.one4widgets.jobs;

import static com.cyvinix.one4widgets.jobs.JobTests.update;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvinix.one4widgets.R;
import com.cyvinix.one4widgets.widgets.AgendaWidget;
import com.cyvinix.one4widgets.widgets.AgendaXlWidget;
import com.cyvinix.one4widgets.widgets.CalendarWidget;
import com.cyvinix.one4widgets.widgets.NextEventPillWidget;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The calendar widgets. The calendar provider (another app on a device) stands here as a provider
 * at its authority that answers the instances in a time range, ordered by their start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CalendarJobsTest {
    private Application context;
    /**
     * Fixed once per test instance, so the event times in setUp and the expected time strings come
     * from the same instant.
     */
    private final long now = System.currentTimeMillis();

    @Before
    public void setUp() {
        JobTests.startApp();
        context = RuntimeEnvironment.getApplication();
        JobTests.unregisterProviders(context);
        context.getSharedPreferences("pro_data", 0).edit().putBoolean("is_pro", true).commit(); // pro widgets
        context.getSharedPreferences("theme_prefs", 0).edit().putInt("time_format", 2).commit(); // 24-hour times
        Robolectric.setupContentProvider(Events.class, "com.android.calendar");
        // Both are under way now, so they are today's whatever the hour; the later one is given first.
        Events.rows.clear();
        // Standup runs from now-30min to now+30min and Lunch from now-20min to now+40min, so both
        // overlap any queried range that contains now.
        Events.rows.add(new Object[]{2L, "Lunch", now - 20 * 60_000, now + 40 * 60_000, 0});
        Events.rows.add(new Object[]{1L, "Standup", now - 30 * 60_000, now + 30 * 60_000, 0});
    }

    /** Instances (event_id, title, begin, end, allDay) overlapping instances/when/{begin}/{end}, by begin. */
    public static final class Events extends ContentProvider {
        /**
         * Static, so the registered provider instance and the test share one list; setUp clears it
         * so each test starts with exactly these two rows.
         */
        static final List<Object[]> rows = new ArrayList<>();
        /**
         * Maps a projection name to its index in a row; a name not in this list gives -1 and fails
         * the row copy.
         */
        private static final List<String> COLUMNS = java.util.Arrays.asList("event_id", "title", "begin", "end", "allDay");

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            List<String> path = uri.getPathSegments();
            // Segments are instances, when, {begin}, {end}: for instances/when/1000/2000, from is
            // 1000 and to is 2000. The selection, args and order passed in are ignored.
            long from = Long.parseLong(path.get(2));
            long to = Long.parseLong(path.get(3));
            // The cursor's columns follow the caller's projection, not the row layout.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Strict overlap: a row ending exactly at from, or beginning exactly at to, is left
            // out.
            rows.stream().filter(row -> (long) row[2] < to && (long) row[3] > from)
                    .sorted((a, b) -> Long.compare((long) a[2], (long) b[2])).forEach(row -> {
                        Object[] values = new Object[projection.length];
                        for (int i = 0; i < projection.length; i++) {
                            values[i] = row[COLUMNS.indexOf(projection[i])];
                        }
                        cursor.addRow(values);
                    });
            return cursor;
        }

        /**
         * Returns true so the provider counts as loaded; the write methods do nothing.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private static String text(View widget, int id) {
        return ((TextView) widget.findViewById(id)).getText().toString();
    }

    private String time(long at) {
        // HH:mm matches the 24-hour time format chosen in setUp; the default locale must match the
        // one the widget uses.
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(at));
    }

    @Test
    public void withThePermissionTodaysEventsShowInOrder() {
        shadowOf(context).grantPermissions(Manifest.permission.READ_CALENDAR);
        // Each widget gets its own id (81 to 84), so their stored state doesn't mix.
        View agenda = update(new AgendaWidget(), 81);
        assertEquals("Standup", text(agenda, R.id.event1_name));
        assertEquals(time(now - 30 * 60_000), text(agenda, R.id.event1_time));
        assertEquals("Lunch", text(agenda, R.id.event2_name));
        // Only two events exist, so the third slot renders empty.
        assertEquals("", text(agenda, R.id.event3_name));

        ListAdapter rows = ((ListView) update(new AgendaXlWidget(), 82).findViewById(R.id.axl_list)).getAdapter();
        // Three rows: a day header for today followed by the two events.
        assertEquals(3, rows.getCount());
        // Serves only as the parent passed to getView.
        ListView list = new ListView(context);
        assertEquals(context.getString(R.string.rt_today), text(rows.getView(0, null, list), R.id.axl_day_label));
        assertEquals("Standup", text(rows.getView(1, null, list), R.id.axl_item_name));
        assertEquals("Lunch", text(rows.getView(2, null, list), R.id.axl_item_name));

        assertEquals("Standup", text(update(new NextEventPillWidget(), 83), R.id.event_pill_title));
    }

    @Test
    public void withoutThePermissionTheAgendasAskForIt() {
        // Without the grant, the first event slot carries the grant prompt instead of an event.
        assertEquals(context.getString(R.string.rt_grant_calendar), text(update(new AgendaWidget(), 81), R.id.event1_name));
        assertEquals(context.getString(R.string.rt_grant_calendar), text(update(new AgendaXlWidget(), 82), R.id.axl_empty));
    }

    /** The calendar card shows today with the next three weekdays. */
    @Test
    public void calendarShowsTodayAndTheNextThreeDays() {
        View calendar = update(new CalendarWidget(), 84);
        Calendar day = Calendar.getInstance();
        // Today's day of month, formatted in the default locale as the widget is expected to show
        // it.
        assertEquals(new SimpleDateFormat("d", Locale.getDefault()).format(day.getTime()), text(calendar, R.id.text_day_number));
        int[] next = {R.id.text_next_day_1, R.id.text_next_day_2, R.id.text_next_day_3};
        for (int id : next) {
            // Advances one day per slot: if today is Friday, the slots read SAT, SUN, MON.
            day.add(Calendar.DATE, 1);
            assertEquals(new SimpleDateFormat("EEE", Locale.getDefault()).format(day.getTime()).toUpperCase(Locale.getDefault()),
                    text(calendar, id));
        }
    }
}
