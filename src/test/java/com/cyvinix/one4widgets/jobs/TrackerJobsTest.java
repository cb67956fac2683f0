/*
 * Drives the mood tracker, the habit tracker and grid, and the unit converter as app widget
 * providers under Robolectric, checking what they store in SharedPreferences and what they show.
 * JobTests.update renders a provider for an id, and JobTests.tap clicks a view, given the provider
 * classes involved. shown reads back the view the AppWidgetManager shadow now holds for an id, so
 * the state after a tap is read from the newest render. setUp starts the app and unregisters the
 * manifest's providers, so providers are reached only as the tests name them.
 */
package com.cyvinix.one4widgets.jobs;

import static com.cyvinix.one4widgets.jobs.JobTests.tap;
import static com.cyvinix.one4widgets.jobs.JobTests.update;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvinix.one4widgets.R;
import com.cyvinix.one4widgets.widgets.HabitGridWidget;
import com.cyvinix.one4widgets.widgets.HabitTrackerWidget;
import com.cyvinix.one4widgets.widgets.MoodTrackerWidget;
import com.cyvinix.one4widgets.widgets.UnitConverterWidget;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The trackers and the converter: their taps change what they store, and they show it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TrackerJobsTest {
    private Application context;

    @Before
    public void setUp() {
        JobTests.startApp();
        context = RuntimeEnvironment.getApplication();
        JobTests.unregisterProviders(context);
    }

    private static String text(View widget, int id) {
        return ((TextView) widget.findViewById(id)).getText().toString();
    }

    private View shown(int id) {
        // Returns the views last pushed for this id. The local widget variable keeps the render
        // from before a tap, so it would go stale.
        return org.robolectric.Shadows.shadowOf(AppWidgetManager.getInstance(context)).getViewFor(id);
    }

    /** A mood of an earlier day shows nothing; each tap logs the next mood of the list for today. */
    @Test
    public void moodTapLogsTheNextMoodForTodayAndANewDayStartsEmpty() {
        SharedPreferences health = context.getSharedPreferences("health_data", 0);
        // A mood stored under a long-past date, which the widget must treat as no mood for today.
        health.edit().putString("current_mood", "bad").putString("mood_date", "2001-01-01").commit();
        View widget = update(new MoodTrackerWidget(), 61);
        // The day line shows the tap-to-log prompt instead of a stored mood's weekday.
        assertEquals(context.getString(R.string.mood_tap_to_log), text(widget, R.id.mood_day));

        tap(widget.findViewById(R.id.widget_root), MoodTrackerWidget.class);
        // The first tap after the stale mood stores "great", and the face then shows that mood's
        // emoji and today's weekday name.
        assertEquals("great", health.getString("current_mood", null));
        assertEquals("\ud83d\ude04", text(shown(61), R.id.mood_emoji));
        assertEquals(new SimpleDateFormat("EEEE", Locale.getDefault()).format(new Date()), text(shown(61), R.id.mood_day));
        // A second tap moves to the next mood, which shows a different emoji.
        tap(shown(61).findViewById(R.id.widget_root), MoodTrackerWidget.class);
        assertEquals("\ud83d\ude42", text(shown(61), R.id.mood_emoji));
    }

    /** Checking today's habit on the tracker lengthens its streak, and the grid fills one more cell. */
    @Test
    public void checkingTodaysHabitFillsTheHabitGrid() {
        // The habit grid is a pro widget, unlocked through the is_pro flag in pro_data.
        context.getSharedPreferences("pro_data", 0).edit().putBoolean("is_pro", true).commit(); // pro widgets
        // Yesterday in yyyy-MM-dd, 86,400,000 ms (24 h) before now, as the last-done date of the
        // habit.
        String yesterday = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis() - 86_400_000L));
        SharedPreferences habits = context.getSharedPreferences("habits", 0);
        // A streak of 2 that ends yesterday, so checking today's habit should make it 3.
        habits.edit().putString("habit_1_name", "Run").putInt("habit_1_streak", 2).putString("habit_1_last_done", yesterday).commit();
        // The grid shows the habit's name in upper case, "Run" becoming "RUN".
        assertEquals("RUN", text(update(new HabitGridWidget(), 62), R.id.hg_title));

        // The tap reaches both providers, so the grid is re-rendered after the tracker has stored
        // the check.
        tap(update(new HabitTrackerWidget(), 63).findViewById(R.id.habit_row_1), HabitTrackerWidget.class, HabitGridWidget.class);
        assertEquals(3, habits.getInt("habit_1_streak", 0));
        assertEquals(context.getString(R.string.rt_habit_streak, 3), text(shown(62), R.id.hg_subtitle));
        Bitmap grid = ((BitmapDrawable) ((ImageView) shown(62).findViewById(R.id.hg_image)).getDrawable()).getBitmap();
        // Seven cells of 40 px with six 8 px gaps make 328 px, so 48 px is one cell step scaled to
        // the bitmap's width; a 656 px bitmap gives 96 px.
        float cell = grid.getWidth() / 328f * 48; // 40 px cells 8 px apart, seven a row
        // Sampled one third of the way into the first cell, which is clear of the gap, as the
        // filled colour to compare against.
        int first = grid.getPixel((int) (cell / 3), (int) (cell / 3));
        // With a streak of 3, the third cell has the same colour as the first, and the fourth does
        // not.
        assertEquals("the third cell is filled", first, grid.getPixel((int) (2 * cell + cell / 3), (int) (cell / 3)));
        assertNotEquals("the fourth is not", first, grid.getPixel((int) (3 * cell + cell / 3), (int) (cell / 3)));
    }

    /** Each tap moves to the next unit pair, and the value is converted into it. */
    @Test
    public void unitConverterTapConvertsIntoTheNextPair() {
        View widget = update(new UnitConverterWidget(), 64);
        // The first pair is km to mi, with three decimals: 1 km shows as 0.621 mi.
        assertEquals("1 km", text(widget, R.id.unit_from));
        assertEquals("0.621 mi", text(widget, R.id.unit_to));
        // A tap moves to the next pair, mi to km, and keeps the value 1, so it shows 1.609 km.
        tap(widget.findViewById(R.id.widget_root), UnitConverterWidget.class);
        assertEquals("1 mi", text(shown(64), R.id.unit_from));
        assertEquals("1.609 km", text(shown(64), R.id.unit_to));
    }
}
