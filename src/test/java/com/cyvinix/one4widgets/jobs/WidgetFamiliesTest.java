package com.cyvinix.one4widgets.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvinix.one4widgets.R;
import com.cyvinix.one4widgets.widgets.ActiveTimeWidget;
import com.cyvinix.one4widgets.widgets.BatteryEstimatePillWidget;
import com.cyvinix.one4widgets.widgets.BoldTimeWidget;
import com.cyvinix.one4widgets.widgets.BoldWeatherWidget;
import com.cyvinix.one4widgets.widgets.CountdownRingWidget;
import com.cyvinix.one4widgets.widgets.CountdownWidget;
import com.cyvinix.one4widgets.widgets.CounterCardWidget;
import com.cyvinix.one4widgets.widgets.DatePillWidget;
import com.cyvinix.one4widgets.widgets.DaysSinceWidget;
import com.cyvinix.one4widgets.widgets.PhotoXlWidget;
import com.cyvinix.one4widgets.widgets.StockWideWidget;
import com.cyvinix.one4widgets.widgets.VinylWidget;
import com.cyvinix.one4widgets.widgets.WeatherBoardWidget;
import com.cyvinix.one4widgets.widgets.WeatherCircleWidget;
import com.cyvinix.one4widgets.widgets.WeatherLineWidget;
import com.cyvinix.one4widgets.widgets.WeatherPosterXlWidget;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;

import app.widget.render.WidgetRenderer3;
import app.widget3.ElementInfo;
import app.widget3.TempUnits;
import app.widget3.TileIntents;
import app.widget3.TileType;
import app.widget3.WidgetElements;

/**
 * One widget of each family whose update failed or showed nothing, updated as the launcher asks
 * (as WidgetJobsTest.update: the id bound to the provider, then its onUpdate).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WidgetFamiliesTest {
    private Context context;
    private ShadowAppWidgetManager host;

    @Before
    public void setUp() {
        JobTests.startApp();
        context = RuntimeEnvironment.getApplication();
        host = shadowOf(AppWidgetManager.getInstance(context));
        host.setAlwaysRecreateViewsDuringUpdate(true);
        host.setAllowedToBindAppWidgets(true);
        // As StartLauncher: Robolectric hands an APPWIDGET_UPDATE the app sends to every provider of
        // the manifest; on a device it reaches only its component. The providers are updated directly.
        JobTests.unregisterProviders(context);
    }

    private View update(AppWidgetProvider provider, int id) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        manager.bindAppWidgetIdIfAllowed(id, new ComponentName(context, provider.getClass()));
        provider.onUpdate(context, manager, new int[]{id});
        JobTests.settle();
        return host.getViewFor(id);
    }

    private static boolean drawn(View view, int imageId) {
        ImageView image = view.findViewById(imageId);
        assertNotNull(image);
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int first = bitmap.getPixel(0, 0);
        for (int y = 0; y < bitmap.getHeight(); y += 4) {
            for (int x = 0; x < bitmap.getWidth(); x += 4) {
                if (bitmap.getPixel(x, y) != first) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The bold clock shows the weekday and draws the time. */
    @Test
    public void clocksDrawTheTime() {
        View bold = update(new BoldTimeWidget(), 32);
        assertEquals(new SimpleDateFormat("EEE", Locale.getDefault()).format(new Date()),
                ((TextView) bold.findViewById(R.id.bold_top)).getText().toString());
        assertTrue(drawn(bold, R.id.bold_big_img));
    }

    /** With no location chosen yet, the drawn weather faces and the bold weather still show, asking for one. */
    @Test
    public void weatherWithoutALocationAsksForOne() {
        context.getSharedPreferences("pro_data", 0).edit().putBoolean("is_pro", true).commit(); // a pro widget
        assertTrue(drawn(update(new WeatherLineWidget(), 33), R.id.canvas_image));
        View bold = update(new BoldWeatherWidget(), 34);
        assertEquals(context.getString(R.string.stack_weather_empty),
                ((TextView) bold.findViewById(R.id.bold_top)).getText().toString());
    }

    /** The weather circle draws its round background behind the temperature. */
    @Test
    public void weatherCircleDrawsItsCircle() {
        context.getSharedPreferences("pro_data", 0).edit().putBoolean("is_pro", true).commit(); // a pro widget
        assertTrue(drawn(update(new WeatherCircleWidget(), 39), R.id.circle_bg));
    }

    /** A drawn music face shows its picture with the player's controls, play while nothing plays. */
    @Test
    public void musicFaceShowsItsControls() {
        context.getSharedPreferences("pro_data", 0).edit().putBoolean("is_pro", true).commit(); // a pro widget
        View view = update(new VinylWidget(), 35);
        assertTrue(drawn(view, R.id.canvas_image));
        assertNotNull(((ImageView) view.findViewById(R.id.canvas_play)).getDrawable());
        assertNotNull(view.findViewById(R.id.canvas_next));
    }

    /** The wide stock chart shows the cached quote of its symbol (AAPL unless chosen). */
    @Test
    public void wideStockShowsTheCachedQuote() {
        context.getSharedPreferences("pro_data", 0).edit().putBoolean("is_pro", true).commit(); // a pro widget
        context.getSharedPreferences("stock_data", 0).edit().putString("quote_AAPL", "187.5|1.2|180,182,187.5").commit();
        View view = update(new StockWideWidget(), 36);
        assertEquals("AAPL", ((TextView) view.findViewById(R.id.stock_symbol)).getText().toString());
        assertEquals("$187.50", ((TextView) view.findViewById(R.id.stock_price)).getText().toString());
        assertTrue(drawn(view, R.id.stock_chart));
    }

    /** A photo the picker stored for the widget fills it, in place of the tap-to-add prompt. */
    @Test
    public void photoWidgetShowsItsStoredPhoto() throws Exception {
        context.getSharedPreferences("pro_data", 0).edit().putBoolean("is_pro", true).commit(); // a pro widget
        java.io.File file = app.widget3.WidgetHelper.getSourcePhotoFile(context, 37, 0);
        file.getParentFile().mkdirs();
        Bitmap photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xFF2E7D32);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        View view = update(new PhotoXlWidget(), 37);
        assertEquals(View.VISIBLE, view.findViewById(R.id.pxl_image).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.pxl_empty).getVisibility());
        Bitmap shown = ((BitmapDrawable) ((ImageView) view.findViewById(R.id.pxl_image)).getDrawable()).getBitmap();
        int middle = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
        assertTrue("the stored green photo", android.graphics.Color.green(middle) > 100 && android.graphics.Color.red(middle) < 80);
    }

    /**
     * The active-time face shows today's active minutes from the health data: its label fills them
     * in, its value gives them as a duration. Read from the elements the face registers while
     * drawing (what the widget's element styling lists).
     */
    @Test
    public void activeTimeShowsTheActiveMinutesOfTheHealthData() {
        context.getSharedPreferences("health_data", 0).edit().putInt("active_minutes", 42).commit();
        WidgetElements.stylesByWidget.remove(38);
        assertTrue(drawn(update(new ActiveTimeWidget(), 38), R.id.canvas_image));
        Map<?, ?> elements = (Map<?, ?>) WidgetElements.stylesByWidget.get(38);
        assertEquals(context.getString(R.string.rt_active_today, 42).toUpperCase(Locale.getDefault()),
                ((ElementInfo) elements.get("draw:label:0")).label);
        assertEquals("0h 42m", ((ElementInfo) elements.get("draw:value:0")).label);
    }

    /** The date pill's drawn elements take their tiles' taps: a tap on the day opens the calendar at the moment. */
    @Test
    public void datePillDayOpensTheCalendar() throws Exception {
        ComponentName calendar = new ComponentName("com.example.calendar", "com.example.calendar.Day");
        IntentFilter moment = new IntentFilter(Intent.ACTION_VIEW); // a calendar app that shows a moment
        moment.addCategory(Intent.CATEGORY_DEFAULT);
        moment.addDataType("time/epoch");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(calendar);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(calendar, moment);
        TileIntents.intentCache.clear();

        context.getSharedPreferences("pro_data", 0).edit().putBoolean("is_pro", true).commit(); // a pro widget
        View day = update(new DatePillWidget(), 40).findViewById(R.id.clock_tap_2);
        assertEquals(context.getString(TileType.DATE.titleRes), day.getContentDescription());
        day.performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("time/epoch", started.getType());
    }

    /** The texts the widget's face drew (what its element styling lists), from a fresh update. */
    private List<String> texts(AppWidgetProvider provider, int id) {
        WidgetElements.stylesByWidget.remove(id);
        update(provider, id);
        List<String> texts = new ArrayList<>();
        Map<?, ?> elements = (Map<?, ?>) WidgetElements.stylesByWidget.get(id);
        if (elements != null) {
            for (Object info : elements.values()) {
                texts.add(((ElementInfo) info).label);
            }
        }
        return texts;
    }

    /** The first day, from today on in the direction of step, whose midnight has another UTC offset, and three more. */
    private static LocalDate pastAClockChange(ZoneId zone, LocalDate today, int step) {
        ZoneOffset offset = zone.getRules().getOffset(today.atStartOfDay(zone).toInstant());
        LocalDate day = today;
        do {
            day = day.plusDays(step);
        } while (zone.getRules().getOffset(day.atStartOfDay(zone).toInstant()).equals(offset));
        return day.plusDays(3L * step);
    }

    /**
     * A countdown's date as the date picker stores it (the day's local midnight), with a clock
     * change between today and the date, ahead and past: every countdown face counts the calendar
     * days, not one more or one fewer for the hour the change adds or takes.
     */
    @Test
    public void countdownsCountCalendarDaysAcrossAClockChange() {
        TimeZone before = TimeZone.getDefault();
        ZoneId zone = ZoneId.of("America/New_York");
        TimeZone.setDefault(TimeZone.getTimeZone(zone));
        try {
            context.getSharedPreferences("pro_data", 0).edit().putBoolean("is_pro", true).commit(); // pro widgets
            LocalDate today = LocalDate.now(zone);
            int id = 60;
            for (int step : new int[]{1, -1}) {
                LocalDate date = pastAClockChange(zone, today, step);
                int days = (int) Math.abs(ChronoUnit.DAYS.between(today, date));
                String count = context.getResources().getQuantityString(R.plurals.rt_days_count, days, days);
                String headline = context.getString(step > 0 ? R.string.rt_counter_left : R.string.rt_counter_ago, count);
                long millis = date.atStartOfDay(zone).toInstant().toEpochMilli();
                AppWidgetProvider[] faces = {new CountdownWidget(), new CounterCardWidget(),
                        step > 0 ? new CountdownRingWidget() : new DaysSinceWidget()};
                for (AppWidgetProvider face : faces) {
                    context.getSharedPreferences("widget_config", 0).edit().putLong("date_" + id, millis).commit();
                    List<String> texts = texts(face, id++);
                    String name = face.getClass().getSimpleName() + " on " + date;
                    if (face instanceof CountdownRingWidget || face instanceof DaysSinceWidget) {
                        assertTrue(name + ": " + texts, texts.contains(String.valueOf(days)));
                    } else {
                        assertTrue(name + ": " + texts, texts.contains(headline));
                    }
                }
            }
        } finally {
            TimeZone.setDefault(before);
        }
    }

    /**
     * The hourly forecast stored hours ago: the weather faces' hour row starts at the hour now, its
     * temperature under "Now", and leaves out the hours gone by.
     */
    @Test
    public void weatherHourRowsStartAtTheHourNow() {
        long now = System.currentTimeMillis() / 1000L;
        StringBuilder hours = new StringBuilder("[");
        for (int i = -3; i <= 4; i++) {
            double temp = i < 0 ? 2.0 : 20.0 + i; // the hours gone by were colder
            hours.append(i > -3 ? "," : "").append("{\"epoch\":").append(now + i * 3600L - 600L)
                    .append(",\"temp\":").append(temp).append(",\"conditionCode\":1000,\"rainChance\":0,\"isDay\":true}");
        }
        context.getSharedPreferences("one4widgets_prefs", 0).edit().putString("hourly_json", hours.append("]").toString()).commit();
        context.getSharedPreferences("pro_data", 0).edit().putBoolean("is_pro", true).commit(); // pro widgets
        String stale = TempUnits.formatTemperature(context, 2f);
        String current = TempUnits.formatTemperature(context, 20f);
        for (AppWidgetProvider face : new AppWidgetProvider[]{new WeatherPosterXlWidget(), new WeatherBoardWidget()}) {
            List<String> texts = texts(face, face instanceof WeatherBoardWidget ? 71 : 70);
            String name = face.getClass().getSimpleName() + ": " + texts;
            assertTrue(name, texts.contains(current));
            assertFalse(name, texts.contains(stale));
        }
    }

    /**
     * Two updates within minutes at the same level keep the earlier reading: a drop over the hour
     * since then gives the drain rate, and the estimate follows it rather than the fallback rate.
     */
    @Test
    public void batteryEstimateLearnsTheDrainAcrossQuickUpdates() {
        context.getSharedPreferences("battery_est", 0).edit().putInt("last_level", 80)
                .putLong("last_time", System.currentTimeMillis() - 3_600_000L).commit(); // read an hour ago
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 80).putExtra("scale", 100)
                .putExtra("status", android.os.BatteryManager.BATTERY_STATUS_DISCHARGING));
        update(new BatteryEstimatePillWidget(), 72);
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 78).putExtra("scale", 100)
                .putExtra("status", android.os.BatteryManager.BATTERY_STATUS_DISCHARGING));
        View view = update(new BatteryEstimatePillWidget(), 72);
        // 2 % in about an hour: 78 % lasts about 39 hours.
        String expected = context.getString(R.string.rt_about_remaining, WidgetRenderer3.formatMinutes(78 * 60 / 2));
        TextView text = view.findViewById(R.id.batt_pill_subtitle);
        String shown = text.getVisibility() == View.VISIBLE ? text.getText().toString()
                : String.valueOf(view.findViewById(R.id.batt_pill_subtitle_img).getContentDescription());
        assertEquals(expected, shown);
    }
}
