/*
 * Runs device-reading widgets under Robolectric and checks the text they show against values the
 * test plants in the emulated device: a rotation-sensor event, sticky battery broadcasts, memory
 * info, a Bluetooth headset proxy, saved coordinates and the clock. Each test updates a widget
 * through JobTests.update or a tap and lets queued work finish with JobTests.settle. It then reads
 * either a TextView of the widget's view or, for drawn faces, the label the face registered in
 * WidgetElements.stylesByWidget under the widget id. setUp runs before every test, so every widget
 * here runs with the pro flag and the 24-hour format set.
 */
package com.cyvinix.one4widgets.jobs;

import static com.cyvinix.one4widgets.jobs.JobTests.tap;
import static com.cyvinix.one4widgets.jobs.JobTests.update;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.BatteryManager;
import android.view.View;
import android.widget.TextView;

import com.cyvinix.one4widgets.R;
import com.cyvinix.one4widgets.widgets.BluetoothBudsWidget;
import com.cyvinix.one4widgets.widgets.CompassWidget;
import com.cyvinix.one4widgets.widgets.MoonPhaseWidget;
import com.cyvinix.one4widgets.widgets.StackWidget;
import com.cyvinix.one4widgets.widgets.SunTimesWidget;
import com.cyvinix.one4widgets.widgets.SystemDashboardWidget;
import com.cyvinix.one4widgets.widgets.TerminalWidget;
import com.cyvinix.one4widgets.widgets.WorldClockWidget;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowSensor;

import app.widget3.ElementInfo;
import app.widget3.WidgetElements;
import app.widget3.WidgetUtils;

/** Widgets that show what the device reads: sensors, clocks, the sky, Bluetooth, battery and memory. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeviceJobsTest {
    private Application context;

    @Before
    public void setUp() {
        JobTests.startApp();
        context = RuntimeEnvironment.getApplication();
        JobTests.unregisterProviders(context);
        // commit writes synchronously rather than queueing the write as apply does, so both flags
        // are stored before any widget reads them.
        context.getSharedPreferences("pro_data", 0).edit().putBoolean("is_pro", true).commit(); // pro widgets
        // The 24-hour setting gives zero-padded HH:mm times, which the sunrise test compares as
        // strings and the clock tests match against an HH:mm pattern.
        context.getSharedPreferences("theme_prefs", 0).edit().putInt("time_format", 2).commit(); // 24-hour times
    }

    private static String text(View widget, int id) {
        return ((TextView) widget.findViewById(id)).getText().toString();
    }

    /** A drawn face's text, as the face registers it while drawing (what its element styling lists). */
    private static String drawn(int widgetId, String key) {
        // Labels are keyed as draw:<key>:0 in the per-widget map. A widget id that drew nothing,
        // or a key it did not draw, makes the lookup null, and the test then fails with a
        // NullPointerException rather than an assertion message.
        return ((ElementInfo) ((Map<?, ?>) WidgetElements.stylesByWidget.get(widgetId)).get("draw:" + key + ":0")).label;
    }

    private void battery(int level) {
        // The system holds on to a sticky broadcast, so widgets updated after this call read this
        // level. With a scale of 100 the level is the percentage, e.g. battery(73) means 73%.
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100));
    }

    /** A tap reads the rotation sensor once; the compass shows that heading (west here). */
    @Test
    public void compassTapShowsTheSensorsHeading() {
        SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor rotation = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR);
        // The rotation-vector sensor is added before the tap so the compass can find it; the event
        // is sent after the tap, once a listener is registered.
        shadowOf(sensors).addSensor(rotation);
        tap(update(new CompassWidget(), 101).findViewById(R.id.widget_root), CompassWidget.class);
        // Turned 90 degrees to the left of north about the vertical axis: facing west.
        float half = (float) Math.sin(Math.PI / 4);
        // The vector {0, 0, half} is the x, y, z part of a unit rotation quaternion, where half =
        // sin 45° ≈ 0.7071 is the sine of half a 90° turn about z. A 90° left turn from north
        // gives an azimuth of 360 − 90 = 270.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(rotation, new float[]{0, 0, half}).build());
        // This lets the redraw that the listener queued run before the labels are read.
        JobTests.settle();
        assertEquals("270\u00b0", drawn(101, "heading"));
        assertEquals(context.getString(R.string.rt_dir_w), drawn(101, "direction"));
    }

    @Test
    public void worldClockShowsTheTimeOfEachZone() {
        update(new WorldClockWidget(), 102);
        // Slot 0 is the device's default zone and the other three are fixed zones; the drawn
        // labels zone_time_0 to zone_time_3 are matched by index.
        String[] zones = {TimeZone.getDefault().getID(), "Europe/London", "America/New_York", "Asia/Tokyo"};
        for (int i = 0; i < zones.length; i++) {
            SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
            format.setTimeZone(TimeZone.getTimeZone(zones[i]));
            String shown = drawn(102, "zone_time_" + i);
            // The draw happened earlier, so the minute may have rolled over since. The label is
            // accepted if it matches either the current minute or the one 60,000 ms ago.
            assertTrue(zones[i] + " " + shown, format.format(new Date(System.currentTimeMillis() - 60_000)).equals(shown)
                    || format.format(new Date()).equals(shown));
        }
    }

    /** At the equator (Quito) the sun rises near six and sets near six whatever the date. */
    @Test
    public void sunTimesShowTheDaysSunriseAndSunset() {
        TimeZone zone = TimeZone.getDefault();
        // The default zone is switched so the shown times are local to the planted coordinates;
        // the finally block restores it so later tests in the same JVM keep the original zone.
        TimeZone.setDefault(TimeZone.getTimeZone("America/Guayaquil"));
        try {
            // Coordinates this close to the equator keep sunrise and sunset near 06:00 and 18:00
            // all year, so fixed windows work without knowing the date.
            context.getSharedPreferences("one4widgets_prefs", 0).edit().putFloat("latitude", -0.18f).putFloat("longitude", -78.47f).commit();
            View widget = update(new SunTimesWidget(), 103);
            // String compareTo works as a time comparison only because the times are zero-padded
            // 24-hour HH:mm; e.g. "06:12" lies between "05:50" and "06:45".
            assertTrue(text(widget, R.id.sun_rise), text(widget, R.id.sun_rise).compareTo("05:50") > 0 && text(widget, R.id.sun_rise).compareTo("06:45") < 0);
            assertTrue(text(widget, R.id.sun_set), text(widget, R.id.sun_set).compareTo("17:55") > 0 && text(widget, R.id.sun_set).compareTo("18:50") < 0);
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /** The lit share of the moon follows the days since a known new moon (2024-01-11 11:57 UTC). */
    @Test
    public void moonPhaseShowsTodaysLitShare() {
        update(new MoonPhaseWidget(), 104);
        // Milliseconds since the reference instant become days (86,400,000 ms each) and are
        // reduced modulo the 29.530588-day cycle, giving the moon's age.
        double age = (System.currentTimeMillis() - 1704974220000L) / 86_400_000.0 % 29.530588;
        // The lit share rises from 0% at age 0 to 100% at half the cycle, where (1 − cos π) / 2 ×
        // 100 = 100.
        double lit = (1 - Math.cos(2 * Math.PI * age / 29.530588)) / 2 * 100;
        String shown = drawn(104, "lit");
        // The percent sign is stripped before parsing, and a difference of up to 3 points is
        // accepted.
        assertEquals(shown, lit, Integer.parseInt(shown.replace("%", "")), 3);
    }

    /** With the Bluetooth permission, the headset's connection redraws the buds with its name and battery level. */
    @Test
    public void budsShowTheConnectedHeadsetsBattery() {
        shadowOf(context).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = context.getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothHeadset headset = Shadow.newInstanceOf(BluetoothHeadset.class);
        // The headset is the adapter's HEADSET proxy before the first update but has no connected
        // device yet, so the first draw shows the no-device text.
        shadowOf(adapter).setProfileProxy(BluetoothProfile.HEADSET, headset);
        update(new BluetoothBudsWidget(), 105);
        assertEquals(context.getString(R.string.bt_buds_no_device), drawn(105, "name"));

        BluetoothDevice buds = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(buds).setName("Pixel Buds");
        shadowOf(buds).setBatteryLevel(80);
        shadowOf(headset).addConnectedDevice(buds);
        shadowOf(adapter).setProfileProxy(BluetoothProfile.HEADSET, headset); // the widget closed the one it had
        // The ACL_CONNECTED broadcast, with the device in EXTRA_DEVICE, is handed straight to a
        // new provider instance, and settle lets the redraw it triggers run.
        new BluetoothBudsWidget().onReceive(context, new Intent(BluetoothDevice.ACTION_ACL_CONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, buds));
        JobTests.settle();
        assertEquals("Pixel Buds", drawn(105, "name"));
        assertEquals("80%", drawn(105, "level"));
    }

    @Test
    public void terminalPrintsTheDateAndTheBattery() {
        battery(73);
        long before = System.currentTimeMillis();
        View widget = update(new TerminalWidget(), 106);
        // The date as WidgetUtils.formatDate gives it (its field patterns are hidden literals: README), then the time.
        java.util.function.LongFunction<String> line = at -> WidgetUtils.formatDate(context, new Date(at), "EEE d MMM yyyy")
                + "  " + new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(at));
        String shown = text(widget, R.id.term_l2);
        // The minute may change between before and this check, so the line formatted at either
        // instant is accepted.
        assertTrue(shown, shown.equals(line.apply(before)) || shown.equals(line.apply(System.currentTimeMillis())));
        // At 73%, 7 of the 10 bar cells are filled with | and 3 are left as middle dots.
        assertEquals("[|||||||\u00b7\u00b7\u00b7]  73%", text(widget, R.id.term_l4));
    }

    @Test
    public void systemDashboardShowsBatteryMemoryAndStorage() {
        battery(42);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 8_000_000_000L;
        memory.availMem = 3_000_000_000L;
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        View widget = update(new SystemDashboardWidget(), 107);
        assertEquals("42%", text(widget, R.id.dash_battery_percent));
        // 5,000,000,000 of 8,000,000,000 bytes in use is 62.5%, which is shown as 62%, so the
        // share is not rounded half up.
        assertEquals("62%", text(widget, R.id.dash_ram_percent));
        // Storage comes from the emulated file system, so only the form of the text is checked:
        // one to three digits and a percent sign.
        assertTrue(text(widget, R.id.dash_storage_percent).matches("\\d{1,3}%"));
    }

    /** The stack's arrows turn its cards: back from the time to the battery, on to the time. */
    @Test
    public void stackArrowsTurnTheCards() {
        battery(55);
        View widget = update(new StackWidget(), 108);
        tap(widget.findViewById(R.id.stack_prev), StackWidget.class);
        // The view is fetched again after the tap so it reflects the update the tap caused.
        View shown = shadowOf(android.appwidget.AppWidgetManager.getInstance(context)).getViewFor(108);
        assertEquals("55%", text(shown, R.id.stack_title));
        tap(shown.findViewById(R.id.stack_next), StackWidget.class);
        shown = shadowOf(android.appwidget.AppWidgetManager.getInstance(context)).getViewFor(108);
        // Only the two hour digits are compared, leaving the minutes free; the check still assumes
        // the hour does not change during the test.
        assertEquals(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date()).substring(0, 2), text(shown, R.id.stack_title).substring(0, 2));
    }
}
