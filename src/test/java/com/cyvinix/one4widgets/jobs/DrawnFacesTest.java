/*
 * Checks, one provider per kind of data, that a drawn face renders its picture and draws the
 * reading planted for it: the clock, the date, a charging battery, a stored feels-like
 * temperature, a step count and the playing track. draw binds each provider to a fresh id, updates
 * it and returns every label the face registered in WidgetElements.stylesByWidget for that id.
 * assertShows then looks for an expected text among those labels. A second test checks the colour
 * fade used for the glass background.
 */
package com.cyvinix.one4widgets.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.provider.Settings;
import android.widget.ImageView;

import com.cyvinix.one4widgets.R;
import com.cyvinix.one4widgets.widgets.BatteryLedgerWidget;
import com.cyvinix.one4widgets.widgets.DateRailWidget;
import com.cyvinix.one4widgets.widgets.FeelsLikeWidget;
import com.cyvinix.one4widgets.widgets.MusicClockWidget;
import com.cyvinix.one4widgets.widgets.StepsBarWidget;
import com.cyvinix.one4widgets.widgets.TickRingWidget;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.widget.render.WidgetRenderer5;
import app.widget3.ElementInfo;
import app.widget3.TempUnits;
import app.widget3.WeatherUtils;
import app.widget3.WidgetElements;
import app.widget3.WidgetUtils;

/**
 * The drawn faces written for the providers whose faces the tree lacked (TimeFaces, DateFaces,
 * DeviceFaces, WeatherFaces, HealthFaces, MusicFaces): a widget of each kind of data, updated as
 * the system updates it, draws its picture and the reading it shows (the texts it drew).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawnFacesTest {
    private Context context;
    private AppWidgetManager manager;

    @Before
    public void setUp() {
        JobTests.startApp();
        context = RuntimeEnvironment.getApplication();
        JobTests.unregisterProviders(context);
        manager = AppWidgetManager.getInstance(context);
        // Recreating views on each update makes getViewFor return the views of the latest update,
        // and allowing binds lets bindAppWidgetIdIfAllowed tie each id to its provider.
        shadowOf(manager).setAlwaysRecreateViewsDuringUpdate(true);
        shadowOf(manager).setAllowedToBindAppWidgets(true);
    }

    /** Updates the provider for a new id and returns the texts its face drew. */
    private List<String> draw(AppWidgetProvider provider, int id) {
        // The id is bound to the provider's component before onUpdate, as when a widget is placed.
        manager.bindAppWidgetIdIfAllowed(id, new ComponentName(context, provider.getClass()));
        provider.onUpdate(context, manager, new int[]{id});
        JobTests.settle();
        // A drawn face shows its picture in canvas_image; if that view is missing, the assertion
        // fails with the provider's name.
        ImageView image = shadowOf(manager).getViewFor(id).findViewById(R.id.canvas_image);
        assertNotNull(provider.getClass().getSimpleName() + " drew its picture", image);
        List<String> texts = new ArrayList<>();
        Map<?, ?> elements = (Map<?, ?>) WidgetElements.stylesByWidget.get(id);
        // A face that registered no elements leaves no map for the id, so draw returns an empty
        // list and the caller's assertShows fails showing [].
        if (elements != null) {
            for (Object info : elements.values()) {
                texts.add(((ElementInfo) info).label);
            }
        }
        return texts;
    }

    private static void assertShows(List<String> texts, String... any) {
        // The check passes as soon as any one candidate is present, which lets a test accept a
        // reading taken either before or after the draw.
        for (String text : any) {
            if (texts.contains(text)) {
                return;
            }
        }
        throw new AssertionError("expected one of " + String.join(" / ", any) + " among " + texts);
    }

    @Test
    public void eachKindOfDataIsDrawnByItsFace() {
        // The clock text is formatted before and after the draw, so a minute rollover during the
        // draw still matches one of them.
        String before = WidgetRenderer5.formatClockTime(context);
        List<String> time = draw(new TickRingWidget(), 51);
        assertShows(time, before, WidgetRenderer5.formatClockTime(context));

        assertShows(draw(new DateRailWidget(), 52), new SimpleDateFormat("EEE d", Locale.getDefault()).format(new Date()));

        // With the sticky broadcast at 64 of 100 and charging in place before the ledger draws,
        // the face must show both 64% and the charging text.
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 64)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING));
        List<String> battery = draw(new BatteryLedgerWidget(), 53);
        assertShows(battery, "64%");
        assertShows(battery, context.getString(R.string.rt_charging));

        context.getSharedPreferences("one4widgets_prefs", 0).edit().putFloat("latitude", 48.2f).putFloat("longitude", 16.37f)
                .putFloat("last_temp", 17.5f).putFloat("last_feels_c", 15f).putString("last_condition", "Rain").commit();
        // The expected text comes from the same WeatherUtils and TempUnits calls rather than a
        // literal, so it matches whatever unit and feels-like value those calls derive from the
        // stored readings.
        assertShows(draw(new FeelsLikeWidget(), 54), TempUnits.formatTemperature(context, WeatherUtils.currentFeelsLike(context)));

        context.getSharedPreferences("health_data", 0).edit().putInt("steps", 6420).commit();
        // The count goes into the string resource as the plain text 6420, with no grouping
        // separator.
        assertShows(draw(new StepsBarWidget(), 55), context.getString(R.string.rt_steps_count, "6420"));

        // The secure setting lists the app's package and listener service as an enabled
        // notification listener before the music face draws.
        Settings.Secure.putString(context.getContentResolver(), "enabled_notification_listeners",
                context.getPackageName() + "/com.cyvinix.one4widgets.services.MusicListenerService");
        context.getSharedPreferences("music_data", 0).edit().putString("title", "Blue in Green").putString("artist", "Miles Davis")
                .putBoolean("is_playing", true).commit();
        List<String> music = draw(new MusicClockWidget(), 56);
        assertShows(music, "Blue in Green");
        assertTrue(music.contains("Miles Davis"));
    }

    /** The glass background's fade (WidgetUtils.applyAlpha) scales a colour's alpha and keeps its own channels. */
    @Test
    public void glassFadeKeepsTheColour() {
        // Half of alpha 0xFF is 127.5, stored as 0x7F (127), so the scaled alpha is truncated,
        // while the 0x112233 colour channels stay unchanged.
        assertEquals(0x7F112233, WidgetUtils.applyAlpha(0xFF112233, 0.5f));
    }
}
