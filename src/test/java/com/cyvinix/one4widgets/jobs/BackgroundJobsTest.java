package com.cyvinix.one4widgets.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.media.MediaMetadata;
import android.media.session.ISessionController;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.hardware.Sensor;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.hardware.SensorManager;
import android.provider.Settings;
import android.view.ViewGroup;

import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.cyvinix.one4widgets.LocalServer;
import com.cyvinix.one4widgets.services.CurrencyUpdateWorker;
import com.cyvinix.one4widgets.services.HealthUpdateWorker;
import com.cyvinix.one4widgets.services.MusicListenerService;
import com.cyvinix.one4widgets.services.StockUpdateWorker;
import com.cyvinix.one4widgets.services.WeatherUpdateWorker;
import com.cyvinix.one4widgets.widgets.CalculatorWidget;
import com.cyvinix.one4widgets.widgets.CurrencyWidget;
import com.cyvinix.one4widgets.widgets.DiceWidget;
import com.cyvinix.one4widgets.widgets.DndTileWidget;
import com.cyvinix.one4widgets.widgets.FlashlightWidget;
import com.cyvinix.one4widgets.widgets.HydrationWidget;
import com.cyvinix.one4widgets.widgets.MusicWidget;
import com.cyvinix.one4widgets.widgets.PomodoroWidget;
import com.cyvinix.one4widgets.widgets.StockWideWidget;
import com.cyvinix.one4widgets.widgets.StepCounterWidget;
import com.cyvinix.one4widgets.widgets.StopwatchWidget;
import com.cyvinix.one4widgets.widgets.TimerWidget;
import com.cyvinix.one4widgets.widgets.VolumeKeysWidget;
import com.cyvinix.one4widgets.widgets.WeatherWidget;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.app.PendingIntent;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.os.Looper;
import android.view.View;

import com.cyvinix.one4widgets.util.MinuteTicker$TickReceiver;
import com.cyvinix.one4widgets.R;
import com.cyvinix.one4widgets.WidgetBackupAgent;
import com.cyvinix.one4widgets.widgets.AdGuardControlWidget;
import com.cyvinix.one4widgets.widgets.AlarmNextWidget;
import com.cyvinix.one4widgets.widgets.ClockDateWidget;
import com.cyvinix.one4widgets.widgets.NextAlarmChangedReceiver;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowSensor;

import app.widget3.LocationHelper;
import app.widget3.MinuteTicker;
import app.widget3.VolumeUtils;

/**
 * What runs without a screen: the minute ticker and its receivers, the workers, the music listener,
 * the backup agent. Each is started as the system starts it (the manifest's receivers get their
 * broadcasts, an alarm's intent is delivered, a worker is built by WorkManager's test builder).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BackgroundJobsTest {
    private Context context;
    private ShadowAppWidgetManager host;

    @Before
    public void setUp() {
        JobTests.startApp();
        context = RuntimeEnvironment.getApplication();
        host = shadowOf(AppWidgetManager.getInstance(context));
        host.setAlwaysRecreateViewsDuringUpdate(true);
        // The ticker (and the volume watcher) are one object for the process; Robolectric keeps it from test to test while each
        // test gets a new application, so it starts each test as a new process would.
        try {
            Object[][] fresh = {{"screenReceiver", null}, {"lastAlarmKey", null},
                    {"lastRefreshMinute", Long.MIN_VALUE}, {"lastRefreshMillis", 0L}};
            for (Object[] value : fresh) {
                java.lang.reflect.Field field = MinuteTicker.class.getDeclaredField((String) value[0]);
                field.setAccessible(true);
                field.set(null, value[1]);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        MinuteTicker.INSTANCE.getEnabledCache().clear();
        VolumeUtils.cachedInstance = null;
    }

    /** Runs the ticker's worker thread and every looper until nothing is left to do. */
    private void settle() {
        for (int pass = 0; pass < 4; pass++) {
            try {
                MinuteTicker.executor.submit(() -> { }).get(20, TimeUnit.SECONDS);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            for (Looper looper : ShadowLooper.getAllLoopers()) {
                if (looper.getThread().isAlive()) {
                    shadowOf(looper).idle();
                }
            }
        }
    }

    /** Binds an id to the provider (without the placing broadcasts) and runs its update. */
    private int place(AppWidgetProvider provider) {
        int id = 41;
        bind(id, provider.getClass());
        provider.onUpdate(context, AppWidgetManager.getInstance(context), new int[]{id});
        settle();
        return id;
    }

    /**
     * The system hands each broadcast to a new instance of a manifest receiver; Robolectric keeps one
     * instance per receiver and hands it broadcasts from several threads at once (an explicit one even
     * goes to every receiver with its action). So no widget provider stays registered: the tests hand
     * each broadcast to a new instance, as the system does.
     */
    private void bind(int id, Class<? extends AppWidgetProvider> provider) {
        for (ShadowApplication.Wrapper wrapper : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            if (wrapper.broadcastReceiver instanceof AppWidgetProvider) {
                context.unregisterReceiver(wrapper.broadcastReceiver);
            }
        }
        host.setAllowedToBindAppWidgets(true);
        AppWidgetManager.getInstance(context).bindAppWidgetIdIfAllowed(id, new ComponentName(context, provider));
    }

    /** Hands a broadcast to a manifest receiver as the system does (onReceive on the main thread). */
    private void deliver(BroadcastReceiver receiver, Intent intent) {
        receiver.onReceive(context, intent);
        settle();
    }

    @Test
    public void bootArmsTheMinuteAlarmAndItsTickRedrawsThePlacedClock() {
        int id = place(new ClockDateWidget());
        long bootedAt = System.currentTimeMillis();
        deliver(new MinuteTicker$TickReceiver(), new Intent(Intent.ACTION_BOOT_COMPLETED));

        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertNotNull("a placed clock keeps a minute alarm", alarm);
        assertTrue(alarm.getTriggerAtMs() > bootedAt && alarm.getTriggerAtMs() <= System.currentTimeMillis() + 60_000);
        assertEquals(0, alarm.getTriggerAtMs() % 60_000);
        Intent tick = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(MinuteTicker$TickReceiver.class.getName(), tick.getComponent().getClassName());

        View before = host.getViewFor(id);
        deliver(new MinuteTicker$TickReceiver(), tick);
        assertNotSame("the tick drew the clock again", before, host.getViewFor(id));
    }

    /** With no ticked widget placed, a boot leaves no minute alarm (the ticker cancels rather than waking for nothing). */
    @Test
    public void bootWithNothingPlacedArmsNoAlarm() {
        deliver(new MinuteTicker$TickReceiver(), new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertNull(shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm());
    }

    /** After an app update the new tap defaults replace each widget's own tap choices, once only. */
    @Test
    public void packageReplacedResetsTapChoicesOnce() {
        SharedPreferences config = context.getSharedPreferences("widget_config", 0);
        config.edit().putBoolean("individual_taps_41", true).putString("accent_41", "#00FF00").commit();
        deliver(new MinuteTicker$TickReceiver(), new Intent(Intent.ACTION_MY_PACKAGE_REPLACED));
        assertFalse(config.contains("individual_taps_41"));
        assertEquals("#00FF00", config.getString("accent_41", null));
        assertEquals(2, config.getInt("individual_taps_default_version", 0));

        config.edit().putBoolean("individual_taps_41", true).commit();
        deliver(new MinuteTicker$TickReceiver(), new Intent(Intent.ACTION_MY_PACKAGE_REPLACED));
        assertTrue("a later update keeps the user's choice", config.getBoolean("individual_taps_41", false));
    }

    /** The screen receiver (registered at run time by the armed ticker) redraws the clocks when the screen comes on. */
    @Test
    public void screenOnRedrawsThePlacedClock() {
        int id = place(new ClockDateWidget());
        deliver(new MinuteTicker$TickReceiver(), new Intent(Intent.ACTION_BOOT_COMPLETED));
        View before = host.getViewFor(id);
        context.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        settle();
        assertNotSame("the clock was drawn again", before, host.getViewFor(id));
    }

    /** A next-alarm change (manifest receiver) redraws the alarm widget with the new alarm. */
    @Test
    public void nextAlarmChangeRedrawsTheAlarmWidget() {
        int id = place(new AlarmNextWidget());
        Bitmap off = drawn(id);
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent show = PendingIntent.getActivity(context, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
        alarms.setAlarmClock(new AlarmManager.AlarmClockInfo(System.currentTimeMillis() + 3_600_000, show), show);
        deliver(new NextAlarmChangedReceiver(), new Intent(AlarmManager.ACTION_NEXT_ALARM_CLOCK_CHANGED));
        waitForThread("next-alarm");
        settle();
        assertFalse("the widget shows the alarm, no longer 'off'", off.sameAs(drawn(id)));
    }

    /**
     * A restore: the backup agent stages each widget's settings under its old id, then the launcher's
     * APPWIDGET_RESTORED hands them to the new id; prefixes that must not travel are dropped.
     */
    @Test
    public void restoredWidgetSettingsMoveToTheNewIds() {
        context.getSharedPreferences("widget_config", 0).edit()
                .putString("accent_7", "#FF0000").putString("pend_accent_7", "x").putInt("global_size", 3).commit();
        WidgetBackupAgent agent = new WidgetBackupAgent();
        agent.attach(context);
        agent.onRestoreFinished();
        SharedPreferences config = context.getSharedPreferences("widget_config", 0);
        assertFalse(config.contains("accent_7"));
        assertFalse(config.contains("pend_accent_7"));
        assertEquals(3, config.getInt("global_size", 0));

        // The launcher binds the new id before it tells the provider.
        bind(12, ClockDateWidget.class);
        Intent restored = new Intent(AppWidgetManager.ACTION_APPWIDGET_RESTORED)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_OLD_IDS, new int[]{7})
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{12});
        deliver(new ClockDateWidget(), restored);
        assertEquals("#FF0000", config.getString("accent_12", null));
        assertTrue(context.getSharedPreferences("widget_restore_staging", 0).getAll().keySet().stream()
                .noneMatch(key -> key.contains("|")));
    }

    /** The notification listener mirrors the playing media session into the music widgets' store and follows it. */
    @Test
    public void musicListenerFollowsThePlayingSession() {
        MediaSession session = new MediaSession(context, "player");
        MediaController controller = new MediaController(context, session.getSessionToken());
        shadowOf(controller).setPackageName("com.example.player");
        shadowOf(controller).setMetadata(new MediaMetadata.Builder()
                .putString(MediaMetadata.METADATA_KEY_TITLE, "So What")
                .putString(MediaMetadata.METADATA_KEY_ARTIST, "Miles Davis")
                .putLong(MediaMetadata.METADATA_KEY_DURATION, 545_000).build());
        shadowOf(controller).setPlaybackState(new PlaybackState.Builder()
                .setState(PlaybackState.STATE_PLAYING, 60_000, 1f).build());
        shadowOf((MediaSessionManager) context.getSystemService(Context.MEDIA_SESSION_SERVICE)).addController(controller);

        MusicListenerService service = Robolectric.buildService(MusicListenerService.class).create().get();
        settle();
        SharedPreferences music = context.getSharedPreferences("music_data", 0);
        assertEquals("So What", music.getString("title", null));
        assertEquals("Miles Davis", music.getString("artist", null));
        assertTrue(music.getBoolean("is_playing", false));
        assertEquals("com.example.player", music.getString("player_pkg", null));

        PlaybackState paused = new PlaybackState.Builder().setState(PlaybackState.STATE_PAUSED, 61_000, 0f).build();
        shadowOf(controller).setPlaybackState(paused);
        shadowOf(controller).executeOnPlaybackStateChanged(paused);
        shadowOf(service.handlerThread.getLooper()).idleFor(Duration.ofMillis(150));
        settle();
        assertFalse(music.getBoolean("is_playing", true));
        assertEquals(61_000, music.getLong("pos_ms", 0));
    }

    /**
     * The music widget's buttons reach the player the music listener follows: with the player
     * paused, play, then next and previous. The player (another app) stands here as the
     * controller side of its session, which keeps the commands it is sent.
     */
    @Test
    public void musicButtonsReachTheFollowedPlayer() {
        List<String> sent = Collections.synchronizedList(new java.util.ArrayList<>());
        android.os.Binder binder = new android.os.Binder();
        ISessionController player = (ISessionController) java.lang.reflect.Proxy.newProxyInstance(
                ISessionController.class.getClassLoader(), new Class<?>[]{ISessionController.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "asBinder": return binder;
                        case "equals": return proxy == args[0];
                        case "hashCode": return System.identityHashCode(proxy);
                        case "toString": return "player";
                        default:
                            sent.add(method.getName());
                            return method.getReturnType() == boolean.class ? false
                                    : method.getReturnType().isPrimitive() && method.getReturnType() != void.class ? 0 : null;
                    }
                });
        MediaController controller = new MediaController(context, new MediaSession.Token(android.os.Process.myUid(), player));
        shadowOf(controller).setPackageName("com.example.player");
        shadowOf(controller).setMetadata(new MediaMetadata.Builder()
                .putString(MediaMetadata.METADATA_KEY_TITLE, "So What").build());
        shadowOf(controller).setPlaybackState(new PlaybackState.Builder()
                .setState(PlaybackState.STATE_PAUSED, 60_000, 0f).build());
        shadowOf((MediaSessionManager) context.getSystemService(Context.MEDIA_SESSION_SERVICE)).addController(controller);
        Robolectric.buildService(MusicListenerService.class).create();
        settle();
        sent.clear();

        int id = place(new MusicWidget());
        tap(id, R.id.btn_play_pause, new MusicWidget());
        tap(id, R.id.btn_next, new MusicWidget());
        tap(id, R.id.btn_prev, new MusicWidget());
        assertEquals(java.util.Arrays.asList("play", "next", "previous"), sent);
    }

    /**
     * A track change (the music listener's MUSIC_UPDATE broadcast) redraws the placed music widget; a
     * tap on it still opens music (here, without listener access, the access settings).
     */
    @Test
    public void musicUpdateKeepsTheWidgetsTap() {
        int id = place(new MusicWidget());
        deliver(new MusicWidget(), new Intent("com.cyvinix.one4widgets.MUSIC_UPDATE")
                .putExtra("extra_title", "So What").putExtra("extra_artist", "Miles Davis")
                .putExtra("extra_is_playing", true));
        View root = host.getViewFor(id).findViewById(R.id.widget_root);
        assertTrue("the redrawn widget has a tap action", root.hasOnClickListeners());
        root.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * A pro tile, used paid. The Do Not Disturb tile's tap goes to its provider as a broadcast: without policy access it
     * opens the access settings and leaves the filter alone; with access it switches to priority only.
     */
    @Test
    public void dndTileTapTogglesDoNotDisturb() {
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        unlockPro();
        int id = place(new DndTileWidget());
        tap(id, new DndTileWidget());
        assertEquals(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        assertEquals(NotificationManager.INTERRUPTION_FILTER_ALL, notifications.getCurrentInterruptionFilter());

        shadowOf(notifications).setNotificationPolicyAccessGranted(true);
        tap(id, new DndTileWidget());
        assertEquals(NotificationManager.INTERRUPTION_FILTER_PRIORITY, notifications.getCurrentInterruptionFilter());
    }

    /**
     * The first stock widget placed schedules the stock worker; its run fetches the quote of each
     * placed widget's symbol from the quote service (here a local one, through StockApi's host
     * setting) and stores it for the widgets.
     */
    @Test
    public void stockWorkerStoresTheQuotesOfPlacedWidgets() throws Exception {
        int id = place(new StockWideWidget());
        deliver(new StockWideWidget(), new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED));
        List<WorkInfo> scheduled = WorkManager.getInstance(context).getWorkInfosForUniqueWork("stock_update").get();
        assertEquals(1, scheduled.size());
        assertEquals(WorkInfo.State.ENQUEUED, scheduled.get(0).getState());

        context.getSharedPreferences("stock_data", 0).edit().putString("symbol_" + id, "MSFT").commit();
        String chart = "{\"chart\":{\"result\":[{\"meta\":{\"regularMarketPrice\":420.5,\"chartPreviousClose\":400.0},"
                + "\"indicators\":{\"quote\":[{\"close\":[400.0,420.5]}]}}]}}";
        ListenableWorker.Result result;
        try (LocalServer server = new LocalServer(200, chart)) {
            System.setProperty("one4widgets.stock.url", server.url());
            result = JobTests.runWorker(context, StockUpdateWorker.class);
            assertEquals("/v8/finance/chart/MSFT?range=1mo&interval=1d", server.requests.get(0));
        } finally {
            System.clearProperty("one4widgets.stock.url");
        }
        assertEquals(ListenableWorker.Result.success(), result);
        assertEquals("420.5|5.125|400.0,420.5", context.getSharedPreferences("stock_data", 0).getString("quote_MSFT", null));
    }

    /**
     * A pro widget, used paid. A tap on the timer starts it from its first preset and arms the done alarm; the alarm's
     * broadcast, when it fires, marks the timer finished and posts the "timer done" notification.
     */
    @Test
    public void timerTapArmsTheDoneAlarmAndItsBroadcastNotifies() {
        unlockPro();
        int id = place(new TimerWidget());
        long before = System.currentTimeMillis();
        tap(id, new TimerWidget());
        long after = System.currentTimeMillis();
        SharedPreferences timer = context.getSharedPreferences("timer_data", 0);
        assertEquals(1, timer.getInt("state_" + id, 0));
        long end = timer.getLong("end_" + id, 0);
        long total = timer.getLong("total_" + id, 0);
        assertTrue(total >= end - after && total <= end - before);

        ShadowAlarmManager.ScheduledAlarm done = alarmFor("com.cyvinix.one4widgets.TIMER_DONE");
        assertEquals(end, done.getTriggerAtMs());

        deliver(new TimerWidget(), shadowOf(done.operation).getSavedIntent());
        assertEquals(3, timer.getInt("state_" + id, 0));
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull("the timer-done notification is shown", shadowOf(notifications).getNotification("timer", id));
    }

    /**
     * A placed weather widget schedules the weather worker; with a location chosen by hand its run
     * fetches the forecast (here from a local service, through WeatherApi's host setting) and stores
     * the reading the weather widgets show.
     */
    @Test
    public void weatherWorkerStoresTheReadingForTheChosenPlace() throws Exception {
        context.getSharedPreferences("one4widgets_prefs", 0).edit().putString("location_source", "manual")
                .putFloat("latitude", 48.85f).putFloat("longitude", 2.35f).putString("last_location", "Paris").commit();
        int id = place(new WeatherWidget());
        deliver(new WeatherWidget(), new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{id}));
        assertEquals(WorkInfo.State.ENQUEUED,
                WorkManager.getInstance(context).getWorkInfosForUniqueWork("weather_update").get().get(0).getState());

        String hour = java.time.Instant.now().truncatedTo(java.time.temporal.ChronoUnit.HOURS).toString();
        String forecast = "{\"properties\":{\"timeseries\":[{\"time\":\"" + hour + "\",\"data\":{"
                + "\"instant\":{\"details\":{\"air_temperature\":21.5,\"wind_speed\":5.0,\"relative_humidity\":40.0}},"
                + "\"next_1_hours\":{\"summary\":{\"symbol_code\":\"clearsky_day\"}}}}]}}";
        ListenableWorker.Result result;
        try (LocalServer server = new LocalServer(200, forecast)) {
            System.setProperty("one4widgets.met.url", server.url() + "/compact");
            result = JobTests.runWorker(context, WeatherUpdateWorker.class);
            assertTrue(server.requests.contains("/compact?lat=48.8500&lon=2.3500"));
        } finally {
            System.clearProperty("one4widgets.met.url");
        }
        assertEquals(ListenableWorker.Result.success(), result);
        SharedPreferences weather = context.getSharedPreferences("one4widgets_prefs", 0);
        assertEquals(21.5f, weather.getFloat("last_temp", 0), 0.01f);
        assertEquals(1000, weather.getInt("last_condition_code", 0));
        assertEquals("Paris", weather.getString("last_location", null));
        assertEquals(40, weather.getInt("last_humidity", 0));
    }

    /**
     * A placed weather widget asks for the phone's location (BaseWidgetProvider's captureLocation): a fix
     * older than the request is skipped, the first newer one is stored as the weather's place.
     */
    @Test
    public void locationCaptureStoresTheFirstFixNewerThanTheRequest() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = context.getSystemService(LocationManager.class);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1));
        long requestedAt = SystemClock.elapsedRealtimeNanos();
        boolean[] updated = new boolean[1];
        SharedPreferences prefs = context.getSharedPreferences("one4widgets_prefs", 0);
        try (LocalServer server = new LocalServer(404, "")) {
            System.setProperty("one4widgets.met.url", server.url() + "/compact");
            System.setProperty("one4widgets.weatherapi.url", server.url());
            LocationHelper.INSTANCE.captureLocation(context, result -> {
                updated[0] = result;
                return kotlin.Unit.INSTANCE;
            });
            settle();
            shadowOf(manager).simulateLocation(fix(10.0, 20.0, requestedAt - 1));
            settle();
            assertFalse(prefs.contains("latitude"));
            shadowOf(manager).simulateLocation(fix(48.2, 16.4, requestedAt));
            settle();
        } finally {
            System.clearProperty("one4widgets.met.url");
            System.clearProperty("one4widgets.weatherapi.url");
        }
        assertTrue(updated[0]);
        assertEquals(48.2f, prefs.getFloat("latitude", 0), 0.001f);
        assertEquals("phone", prefs.getString("location_source", null));
    }

    private static Location fix(double latitude, double longitude, long elapsedRealtimeNanos) {
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(elapsedRealtimeNanos);
        return location;
    }

    /**
     * The health worker, with no Health Connect on the device, counts today's steps from the step
     * counter sensor (one reading) on top of the day's baseline and stores them for the health widgets.
     */
    @Test
    public void healthWorkerCountsTodaysStepsFromTheStepCounter() throws Exception {
        place(new StepCounterWidget());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACTIVITY_RECOGNITION);
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        shadowOf(sensorManager).addSensor(counter);
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(new java.util.Date());
        context.getSharedPreferences("steps", 0).edit().putFloat("sensor_baseline", 3000f)
                .putFloat("sensor_last_raw", 5000f).putString("sensor_date", today).putInt("sensor_steps", 2000).commit();

        com.google.common.util.concurrent.ListenableFuture<ListenableWorker.Result> run = JobTests.startWorker(context, HealthUpdateWorker.class);
        long deadline = System.currentTimeMillis() + 20_000;
        while (shadowOf(sensorManager).getListeners().isEmpty() && !run.isDone() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, new float[]{5400f}).build());
        assertEquals(ListenableWorker.Result.success(), run.get(30, TimeUnit.SECONDS));
        settle();
        assertEquals(2400, context.getSharedPreferences("steps", 0).getInt("step_count", 0));
        assertEquals(2400, context.getSharedPreferences("health_data", 0).getInt("steps", 0));
        assertEquals("sensor", context.getSharedPreferences("steps", 0).getString("source", null));
    }

    /**
     * A placed currency widget schedules the currency worker; its run fetches the rates of each pair's
     * base (here from a local service, through the worker's host setting) and stores them.
     */
    @Test
    public void currencyWorkerStoresTheRatesOfThePlacedPairs() throws Exception {
        int id = place(new CurrencyWidget());
        deliver(new CurrencyWidget(), new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{id}));
        assertEquals(WorkInfo.State.ENQUEUED,
                WorkManager.getInstance(context).getWorkInfosForUniqueWork("currency_update").get().get(0).getState());

        ListenableWorker.Result result;
        try (LocalServer server = new LocalServer(200, "{\"rates\":{\"EUR\":0.91234,\"USD\":1.0,\"GBP\":0.79,\"JPY\":151.2}}")) {
            System.setProperty("one4widgets.currency.url", server.url() + "/latest/");
            result = JobTests.runWorker(context, CurrencyUpdateWorker.class);
            assertTrue(server.requests.contains("/latest/USD"));
        } finally {
            System.clearProperty("one4widgets.currency.url");
        }
        assertEquals(ListenableWorker.Result.success(), result);
        assertEquals("0.9123", context.getSharedPreferences("currency_data", 0).getString("rate_USD_EUR", null));
    }

    /** The volume keys' "up" tap raises the media volume one step. */
    @Test
    public void volumeKeysTapRaisesTheMediaVolume() {
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        int id = place(new VolumeKeysWidget());
        tap(id, R.id.canvas_volume_up, new VolumeKeysWidget());
        assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    /**
     * A pro tile, used paid. The AdGuard tile's tap asks AdGuard (installed, with the automation
     * password set) to start protection through its automation receiver; the next tap asks it to stop.
     */
    @Test
    public void adGuardTileTapAsksAdGuardToStartThenStop() {
        PackageInfo adGuard = new PackageInfo();
        adGuard.packageName = "com.adguard.android";
        adGuard.applicationInfo = new ApplicationInfo();
        adGuard.applicationInfo.packageName = adGuard.packageName;
        shadowOf(context.getPackageManager()).installPackage(adGuard);
        context.getSharedPreferences("adguard_control", 0).edit().putString("password", "s3cret").commit();
        unlockPro();
        int id = place(new AdGuardControlWidget());

        tap(id, new AdGuardControlWidget());
        Intent start = lastAdGuardBroadcast();
        assertEquals("com.adguard.android", start.getComponent().getPackageName());
        assertEquals("start", start.getStringExtra("action"));
        assertEquals("s3cret", start.getStringExtra("password"));
        assertTrue(context.getSharedPreferences("adguard_control", 0).getBoolean("last_running", false));

        tap(id, new AdGuardControlWidget());
        assertEquals("stop", lastAdGuardBroadcast().getStringExtra("action"));
    }

    /** The flashlight's tap turns the camera's torch on and the widget keeps that state. */
    @Test
    public void flashlightTapTurnsTheTorchOn() {
        CameraManager cameras = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(back).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(cameras).addCamera("0", back);
        int id = place(new FlashlightWidget());
        tap(id, new FlashlightWidget());
        // The state is read from the torch callback, or from the saved state after 700 ms without one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        settle();
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        assertTrue(context.getSharedPreferences("flashlight_data", 0).getBoolean("is_on", false));
    }

    /** A pro widget, used paid. A tap on the pomodoro starts a 25-minute focus with its end alarm; the alarm's broadcast counts the session. */
    @Test
    public void pomodoroTapArmsTheEndAlarmAndItsBroadcastCountsTheSession() {
        unlockPro();
        int id = place(new PomodoroWidget());
        tap(id, new PomodoroWidget());
        SharedPreferences pomodoro = context.getSharedPreferences("pomodoro_data", 0);
        assertTrue(pomodoro.getBoolean("is_active", false));
        ShadowAlarmManager.ScheduledAlarm end = alarmFor("com.cyvinix.one4widgets.POMODORO_COMPLETE");
        assertEquals(pomodoro.getLong("end_base", 0), end.getTriggerAtMs());
        assertEquals(25 * 60_000L, end.getTriggerAtMs() - android.os.SystemClock.elapsedRealtime(), 1_000);

        deliver(new PomodoroWidget(), shadowOf(end.operation).getSavedIntent());
        assertFalse(pomodoro.getBoolean("is_active", true));
        assertEquals(1, pomodoro.getInt("sessions_completed", 0));
    }

    private ShadowAlarmManager.ScheduledAlarm alarmFor(String action) {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            if (alarm.operation != null && action.equals(shadowOf(alarm.operation).getSavedIntent().getAction())) {
                return alarm;
            }
        }
        throw new AssertionError("no alarm for " + action);
    }

    /** The last broadcast sent to AdGuard (the app's own redraws may follow it from their threads). */
    private Intent lastAdGuardBroadcast() {
        List<Intent> broadcasts = new ArrayList<>(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents());
        for (int i = broadcasts.size() - 1; i >= 0; i--) {
            if (broadcasts.get(i).getComponent() != null && "com.adguard.android".equals(broadcasts.get(i).getComponent().getPackageName())) {
                return broadcasts.get(i);
            }
        }
        throw new AssertionError("nothing sent to AdGuard");
    }

    /** The first volume keys placed start the volume watcher; a media-volume change then asks the keys to redraw. */
    @Test
    public void mediaVolumeChangeRedrawsTheVolumeKeys() throws Exception {
        int id = place(new VolumeKeysWidget());
        deliver(new VolumeKeysWidget(), new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED));
        VolumeUtils.executor.submit(() -> { }).get(20, TimeUnit.SECONDS);
        int sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size();
        context.sendBroadcast(new Intent("android.media.VOLUME_CHANGED_ACTION")
                .putExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", AudioManager.STREAM_MUSIC));
        shadowOf(Looper.getMainLooper()).idle();
        VolumeUtils.executor.submit(() -> { }).get(20, TimeUnit.SECONDS);
        boolean redraw = false;
        List<Intent> broadcasts = new java.util.ArrayList<>(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents());
        for (Intent broadcast : broadcasts.subList(sent, broadcasts.size())) {
            redraw |= AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(broadcast.getAction())
                    && VolumeKeysWidget.class.getName().equals(broadcast.getComponent().getClassName())
                    && java.util.Arrays.equals(new int[]{id}, broadcast.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS));
        }
        assertTrue("the volume keys are asked to redraw", redraw);
    }

    /** The stopwatch's tap starts it counting on its chronometer; the hint's tap resets it. */
    @Test
    public void stopwatchTapStartsItAndTheHintResetsIt() {
        int id = place(new StopwatchWidget());
        tap(id, R.id.widget_root, new StopwatchWidget());
        SharedPreferences stopwatch = context.getSharedPreferences("stopwatch_data", 0);
        assertTrue(stopwatch.getBoolean("running", false));
        Chronometer time = host.getViewFor(id).findViewById(R.id.stopwatch_time);
        assertEquals(stopwatch.getLong("base", 0), time.getBase());

        tap(id, R.id.stopwatch_hint, new StopwatchWidget());
        assertFalse(stopwatch.getBoolean("running", true));
        assertEquals(0, stopwatch.getLong("accumulated", -1));
    }

    /** A pro widget, used paid. Each tap on the hydration widget's log button adds 250 ml to today's total. */
    @Test
    public void hydrationTapLogsAGlassOfWater() {
        unlockPro();
        int id = place(new HydrationWidget());
        tap(id, R.id.log_water_btn, new HydrationWidget());
        tap(id, R.id.log_water_btn, new HydrationWidget());
        assertEquals(500f, context.getSharedPreferences("hydration", 0).getFloat("current_ml", 0), 0.1f);
    }

    /** The dice's tap rolls both dice; the widget is drawn again with the roll. */
    @Test
    public void diceTapRollsBothDice() {
        int id = place(new DiceWidget());
        Bitmap before = drawn(id);
        tap(id, new DiceWidget());
        SharedPreferences dice = context.getSharedPreferences("dice_data", 0);
        int die1 = dice.getInt("die1", 0);
        int die2 = dice.getInt("die2", 0);
        assertTrue(die1 >= 1 && die1 <= 6 && die2 >= 1 && die2 <= 6);
        assertEquals("a double one shows the same face", die1 == 1 && die2 == 1, before.sameAs(drawn(id)));
    }

    /** The calculator's keys type 12 + 3; its equals key shows the sum. */
    @Test
    public void calculatorKeysAddTwoNumbers() {
        int id = place(new CalculatorWidget());
        for (int key : new int[]{R.id.calc_btn_1, R.id.calc_btn_2, R.id.calc_btn_add, R.id.calc_btn_3, R.id.calc_btn_eq}) {
            tap(id, key, new CalculatorWidget());
        }
        View display = host.getViewFor(id).findViewById(R.id.calc_display_img);
        assertEquals("15", String.valueOf(display.getVisibility() == View.VISIBLE ? display.getContentDescription()
                : ((android.widget.TextView) host.getViewFor(id).findViewById(R.id.calc_display)).getText()));
    }

    /** A tap on the widget (its first view with a click action); its broadcast goes to a new provider instance. */
    private void tap(int id, AppWidgetProvider provider) {
        tap(id, 0, provider);
    }

    private void tap(int id, int viewId, AppWidgetProvider provider) {
        View target = viewId == 0 ? clickable(host.getViewFor(id)) : host.getViewFor(id).findViewById(viewId);
        assertNotNull("the widget has a tap action", target);
        int sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size();
        target.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Other broadcasts (redraws from the receiver threads) may be sent meanwhile, so a copy is read
        // (the tap's own was sent on this thread by the click): the tap's is the provider's own action.
        Intent intent = null;
        List<Intent> broadcasts = new java.util.ArrayList<>(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents());
        for (Intent broadcast : broadcasts.subList(sent, broadcasts.size())) {
            if (broadcast.getComponent() != null && broadcast.getComponent().getClassName().equals(provider.getClass().getName())
                    && !broadcast.getAction().startsWith("android.appwidget.action.")) {
                assertNull("the tap sent one broadcast", intent);
                intent = broadcast;
            }
        }
        assertNotNull("the tap's broadcast went to the provider (started instead: "
                + shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() + ")", intent);
        deliver(provider, intent);
    }

    private static View clickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The one allowed way behind the purchase check: the store's answer, as test data. */
    private void unlockPro() {
        context.getSharedPreferences("pro_data", 0).edit().putBoolean("is_pro", true).commit();
    }

    private Bitmap drawn(int id) {
        ImageView image = host.getViewFor(id).findViewById(R.id.canvas_image);
        assertNotNull("the drawn layout is shown", image);
        return ((BitmapDrawable) image.getDrawable()).getBitmap();
    }

    private static void waitForThread(String name) {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (name.equals(thread.getName())) {
                try {
                    thread.join(30_000);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        }
    }
}
