/*
 * Drives a full refresh of the app's home-screen widget providers, plus a one-shot background job.
 * updateAll builds a fixed, ordered table that pairs each widget class with an updater object. It
 * calls each updater in turn and hands the result to a dispatcher, and any RuntimeException from
 * that step goes to an error handler instead. Both callbacks hold one shared boolean cell, whose
 * final value is the method's result. scheduleUpdate, on API level 35 and above, queues a
 * StartupTask on a static single-thread executor, and a static AtomicBoolean lets that happen at
 * most once while the class stays loaded.
 */
package app.widget3;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.os.Build;

import app.catalog.WidgetActions;
import app.tasks3.StartupTask;
import app.ui.DispatchLambda;
import app.widget.action.RenderLambda;
import U6.LazyValueFactory;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;

import com.cyvinix.one4widgets.widgets.AgendaColumnWidget;
import com.cyvinix.one4widgets.widgets.AiDockWidget;
import com.cyvinix.one4widgets.widgets.AiLauncherWidget;
import com.cyvinix.one4widgets.widgets.AirComfortWidget;
import com.cyvinix.one4widgets.widgets.AlarmClockWidget;
import com.cyvinix.one4widgets.widgets.AtlasWeatherClockWidget;
import com.cyvinix.one4widgets.widgets.AuraClockWidget;
import com.cyvinix.one4widgets.widgets.AuraPlayerWidget;
import com.cyvinix.one4widgets.widgets.BareWeatherClockWidget;
import com.cyvinix.one4widgets.widgets.BaselineWeatherClockWidget;
import com.cyvinix.one4widgets.widgets.BatteryLedgerWidget;
import com.cyvinix.one4widgets.widgets.BezelAlarmWidget;
import com.cyvinix.one4widgets.widgets.BezelAnalogWidget;
import com.cyvinix.one4widgets.widgets.BezelBatteryWidget;
import com.cyvinix.one4widgets.widgets.BezelClockWidget;
import com.cyvinix.one4widgets.widgets.BezelDateWidget;
import com.cyvinix.one4widgets.widgets.BezelDaylightWidget;
import com.cyvinix.one4widgets.widgets.BezelDeviceWidget;
import com.cyvinix.one4widgets.widgets.BezelHumidityWidget;
import com.cyvinix.one4widgets.widgets.BezelMemoryWidget;
import com.cyvinix.one4widgets.widgets.BezelMonthWidget;
import com.cyvinix.one4widgets.widgets.BezelMoonWidget;
import com.cyvinix.one4widgets.widgets.BezelMotionWidget;
import com.cyvinix.one4widgets.widgets.BezelStepsWidget;
import com.cyvinix.one4widgets.widgets.BezelStorageWidget;
import com.cyvinix.one4widgets.widgets.BezelWeatherClockWidget;
import com.cyvinix.one4widgets.widgets.BezelWeatherWidget;
import com.cyvinix.one4widgets.widgets.BezelWeekWidget;
import com.cyvinix.one4widgets.widgets.BezelWideWidget;
import com.cyvinix.one4widgets.widgets.BezelWindWidget;
import com.cyvinix.one4widgets.widgets.BezelYearWidget;
import com.cyvinix.one4widgets.widgets.BluetoothBatteriesWidget;
import com.cyvinix.one4widgets.widgets.BoardingPassWidget;
import com.cyvinix.one4widgets.widgets.CalendarSplitWidget;
import com.cyvinix.one4widgets.widgets.CalorieRailWidget;
import com.cyvinix.one4widgets.widgets.ChargeColumnWidget;
import com.cyvinix.one4widgets.widgets.ChargeDialWidget;
import com.cyvinix.one4widgets.widgets.ChargeRingWidget;
import com.cyvinix.one4widgets.widgets.ChatGptShortcutWidget;
import com.cyvinix.one4widgets.widgets.ClaudeShortcutWidget;
import com.cyvinix.one4widgets.widgets.ClimateRailWidget;
import com.cyvinix.one4widgets.widgets.ClimateStackWidget;
import com.cyvinix.one4widgets.widgets.CompactDiscWidget;
import com.cyvinix.one4widgets.widgets.CopilotShortcutWidget;
import com.cyvinix.one4widgets.widgets.DailyBoardWidget;
import com.cyvinix.one4widgets.widgets.DailyMotionWidget;
import com.cyvinix.one4widgets.widgets.DailyReceiptWidget;
import com.cyvinix.one4widgets.widgets.DashboardXlWidget;
import com.cyvinix.one4widgets.widgets.DateLedgerWidget;
import com.cyvinix.one4widgets.widgets.DateMonolithWidget;
import com.cyvinix.one4widgets.widgets.DateMonumentWidget;
import com.cyvinix.one4widgets.widgets.DateSearchWidget;
import com.cyvinix.one4widgets.widgets.DateStampWidget;
import com.cyvinix.one4widgets.widgets.DateTicketWidget;
import com.cyvinix.one4widgets.widgets.DateWeatherWidget;
import com.cyvinix.one4widgets.widgets.DayColumnWidget;
import com.cyvinix.one4widgets.widgets.DayHourglassWidget;
import com.cyvinix.one4widgets.widgets.DayProgressWidget;
import com.cyvinix.one4widgets.widgets.DaybreakClockWidget;
import com.cyvinix.one4widgets.widgets.DeskPetWidget;
import com.cyvinix.one4widgets.widgets.DeviceRingsWidget;
import com.cyvinix.one4widgets.widgets.DiskTilesWidget;
import com.cyvinix.one4widgets.widgets.FilmStripWidget;
import com.cyvinix.one4widgets.widgets.FlapBoardWidget;
import com.cyvinix.one4widgets.widgets.FocusCardWidget;
import com.cyvinix.one4widgets.widgets.ForecastCapsulesWidget;
import com.cyvinix.one4widgets.widgets.ForecastLineWidget;
import com.cyvinix.one4widgets.widgets.ForecastMatrixWidget;
import com.cyvinix.one4widgets.widgets.ForecastPetalsWidget;
import com.cyvinix.one4widgets.widgets.FuelGaugeWidget;
import com.cyvinix.one4widgets.widgets.GeminiShortcutWidget;
import com.cyvinix.one4widgets.widgets.GlanceLineWidget;
import com.cyvinix.one4widgets.widgets.GlanceStackWidget;
import com.cyvinix.one4widgets.widgets.HabitBoardWidget;
import com.cyvinix.one4widgets.widgets.HourlyRainWidget;
import com.cyvinix.one4widgets.widgets.InstantPrintWidget;
import com.cyvinix.one4widgets.widgets.LumenClockWidget;
import com.cyvinix.one4widgets.widgets.LunarWidget;
import com.cyvinix.one4widgets.widgets.MeridianPanelWidget;
import com.cyvinix.one4widgets.widgets.MetroDayWidget;
import com.cyvinix.one4widgets.widgets.MinuteCapsuleWidget;
import com.cyvinix.one4widgets.widgets.MinuteDialWidget;
import com.cyvinix.one4widgets.widgets.MonthApertureWidget;
import com.cyvinix.one4widgets.widgets.MonthBlocksWidget;
import com.cyvinix.one4widgets.widgets.MonthMarkerWidget;
import com.cyvinix.one4widgets.widgets.MonthMosaicWidget;
import com.cyvinix.one4widgets.widgets.MonthPosterWidget;
import com.cyvinix.one4widgets.widgets.MonthSketchWidget;
import com.cyvinix.one4widgets.widgets.MotionGaugeWidget;
import com.cyvinix.one4widgets.widgets.MusicClockWidget;
import com.cyvinix.one4widgets.widgets.MusicColumnWidget;
import com.cyvinix.one4widgets.widgets.NotePaperWidget;
import com.cyvinix.one4widgets.widgets.OrbitHandsWidget;
import com.cyvinix.one4widgets.widgets.OrbitTimelineWidget;
import com.cyvinix.one4widgets.widgets.PerplexityShortcutWidget;
import com.cyvinix.one4widgets.widgets.PhotoDateWidget;
import com.cyvinix.one4widgets.widgets.PhotoMosaicWidget;
import com.cyvinix.one4widgets.widgets.PhotoStackWidget;
import com.cyvinix.one4widgets.widgets.PhotoTimeWidget;
import com.cyvinix.one4widgets.widgets.PulseBarsWidget;
import com.cyvinix.one4widgets.widgets.QuietDigitsWidget;
import com.cyvinix.one4widgets.widgets.RadioDialWidget;
import com.cyvinix.one4widgets.widgets.RainBarsWidget;
import com.cyvinix.one4widgets.widgets.RainWindowWidget;
import com.cyvinix.one4widgets.widgets.RecordSleeveWidget;
import com.cyvinix.one4widgets.widgets.SearchBoardWidget;
import com.cyvinix.one4widgets.widgets.SearchClockWidget;
import com.cyvinix.one4widgets.widgets.SearchDeckWidget;
import com.cyvinix.one4widgets.widgets.SearchHubWidget;
import com.cyvinix.one4widgets.widgets.SearchStripWidget;
import com.cyvinix.one4widgets.widgets.SearchWeatherWidget;
import com.cyvinix.one4widgets.widgets.SkySnapshotWidget;
import com.cyvinix.one4widgets.widgets.SleepSegmentsWidget;
import com.cyvinix.one4widgets.widgets.SleepTimelineWidget;
import com.cyvinix.one4widgets.widgets.SplitHourClockWidget;
import com.cyvinix.one4widgets.widgets.SplitMeridianWidget;
import com.cyvinix.one4widgets.widgets.StackedWeatherClockWidget;
import com.cyvinix.one4widgets.widgets.StepRibbonWidget;
import com.cyvinix.one4widgets.widgets.StepSproutWidget;
import com.cyvinix.one4widgets.widgets.SundialWidget;
import com.cyvinix.one4widgets.widgets.ThermalRailWidget;
import com.cyvinix.one4widgets.widgets.ThermometerWidget;
import com.cyvinix.one4widgets.widgets.TimePillWidget;
import com.cyvinix.one4widgets.widgets.TodoCardWidget;
import com.cyvinix.one4widgets.widgets.TwinDigitsWidget;
import com.cyvinix.one4widgets.widgets.VitalsColumnWidget;
import com.cyvinix.one4widgets.widgets.VitalsGridWidget;
import com.cyvinix.one4widgets.widgets.VolumeKeysWidget;
import com.cyvinix.one4widgets.widgets.WeatherArcWidget;
import com.cyvinix.one4widgets.widgets.WeatherBoardWidget;
import com.cyvinix.one4widgets.widgets.WeatherDuoWidget;
import com.cyvinix.one4widgets.widgets.WeatherHorizonWidget;
import com.cyvinix.one4widgets.widgets.WeatherNotesWidget;
import com.cyvinix.one4widgets.widgets.WeatherPosterXlWidget;
import com.cyvinix.one4widgets.widgets.WeatherRibbonWidget;
import com.cyvinix.one4widgets.widgets.WeekBalanceWidget;
import com.cyvinix.one4widgets.widgets.WeekCapsulesWidget;
import com.cyvinix.one4widgets.widgets.WeekCompassWidget;
import com.cyvinix.one4widgets.widgets.WeekLoomWidget;
import com.cyvinix.one4widgets.widgets.WeekRailWidget;
import com.cyvinix.one4widgets.widgets.WeeklineWidget;
import com.cyvinix.one4widgets.widgets.WhatToWearWidget;
import com.cyvinix.one4widgets.widgets.WorldClockRailWidget;
import com.cyvinix.one4widgets.widgets.YearBlocksWidget;
import com.cyvinix.one4widgets.widgets.ZenithClockWidget;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Refreshes every widget provider and schedules a one-time background refresh.
 */
public abstract class WidgetRefresher {

    /** Pairs a widget class with its default updater. */
    public static Pair entryFor(Context context, Class widgetClass) {
        // Builds a WidgetActions bound to the given context and widget class, with 4 as its int
        // argument. entryFor does no caching, so each call creates a new instance. updateAll later
        // casts this object to Function0 and invokes it, so this object is what runs when that
        // widget's row is reached.
        final var actions = new WidgetActions(context, 4, widgetClass);
        // The class goes first and the actions object second, because updateAll reads them in that
        // order through getFirst and getSecond. Swapping them would make its casts fail at run
        // time, and the raw Pair type means the compiler checks neither element.
        return new Pair(widgetClass, actions);
    }

    /**
     * Runs each widget's updater and hands the result to the dispatcher; an updater that throws
     * is passed to the error handler instead. Returns the shared success flag.
     */
    public static boolean updateAll(Context context) {
        // Looked up once and handed to the dispatcher below, so every row in the loop is handled
        // with the same AppWidgetManager instance instead of a fresh lookup per widget.
        final var manager = AppWidgetManager.getInstance(context);

        // Every row is evaluated while the array is built, before the loop starts, so each
        // entryFor call and each LazyValueFactory constructor runs here, in order. A constructor
        // that throws here aborts updateAll before any widget is refreshed. The seven AI shortcut
        // rows use LazyValueFactory with the arguments 5 through 11, one per row, and every other
        // row goes through entryFor. Row order is refresh order, and the loop visits only the
        // classes listed in this array, so a new widget needs both a row here and its import.
        final var widgetClasses = new Pair[] {
                new Pair(AiDockWidget.class, new LazyValueFactory(context, 5)),
                new Pair(AiLauncherWidget.class, new LazyValueFactory(context, 6)),
                new Pair(ChatGptShortcutWidget.class, new LazyValueFactory(context, 7)),
                new Pair(GeminiShortcutWidget.class, new LazyValueFactory(context, 8)),
                new Pair(ClaudeShortcutWidget.class, new LazyValueFactory(context, 9)),
                new Pair(PerplexityShortcutWidget.class, new LazyValueFactory(context, 10)),
                new Pair(CopilotShortcutWidget.class, new LazyValueFactory(context, 11)),
                entryFor(context, LumenClockWidget.class),
                entryFor(context, OrbitHandsWidget.class),
                entryFor(context, SplitMeridianWidget.class),
                entryFor(context, ZenithClockWidget.class),
                entryFor(context, WeatherHorizonWidget.class),
                entryFor(context, ForecastPetalsWidget.class),
                entryFor(context, ClimateRailWidget.class),
                entryFor(context, WeekLoomWidget.class),
                entryFor(context, MonthApertureWidget.class),
                entryFor(context, DateMonolithWidget.class),
                entryFor(context, BareWeatherClockWidget.class),
                entryFor(context, StackedWeatherClockWidget.class),
                entryFor(context, BaselineWeatherClockWidget.class),
                entryFor(context, AuraClockWidget.class),
                entryFor(context, DaybreakClockWidget.class),
                entryFor(context, WeatherNotesWidget.class),
                entryFor(context, ForecastLineWidget.class),
                entryFor(context, DateMonumentWidget.class),
                entryFor(context, WeeklineWidget.class),
                entryFor(context, MonthSketchWidget.class),
                entryFor(context, AtlasWeatherClockWidget.class),
                entryFor(context, SplitHourClockWidget.class),
                entryFor(context, MinuteCapsuleWidget.class),
                entryFor(context, WeatherArcWidget.class),
                entryFor(context, ForecastCapsulesWidget.class),
                entryFor(context, ClimateStackWidget.class),
                entryFor(context, DateStampWidget.class),
                entryFor(context, WeekCapsulesWidget.class),
                entryFor(context, MonthBlocksWidget.class),
                entryFor(context, CalendarSplitWidget.class),
                entryFor(context, RainBarsWidget.class),
                entryFor(context, HourlyRainWidget.class),
                entryFor(context, AirComfortWidget.class),
                entryFor(context, PulseBarsWidget.class),
                entryFor(context, CalorieRailWidget.class),
                entryFor(context, SleepSegmentsWidget.class),
                entryFor(context, DailyMotionWidget.class),
                entryFor(context, SleepTimelineWidget.class),
                entryFor(context, WorldClockRailWidget.class),
                entryFor(context, YearBlocksWidget.class),
                entryFor(context, QuietDigitsWidget.class),
                entryFor(context, MinuteDialWidget.class),
                entryFor(context, DateLedgerWidget.class),
                entryFor(context, WeekBalanceWidget.class),
                entryFor(context, MonthMarkerWidget.class),
                entryFor(context, ThermalRailWidget.class),
                entryFor(context, WeatherDuoWidget.class),
                entryFor(context, ForecastMatrixWidget.class),
                entryFor(context, MotionGaugeWidget.class),
                entryFor(context, DayProgressWidget.class),
                entryFor(context, WeatherBoardWidget.class),
                entryFor(context, ChargeRingWidget.class),
                entryFor(context, WeatherRibbonWidget.class),
                entryFor(context, VitalsGridWidget.class),
                entryFor(context, LunarWidget.class),
                entryFor(context, DailyBoardWidget.class),
                entryFor(context, TimePillWidget.class),
                entryFor(context, DashboardXlWidget.class),
                entryFor(context, FlapBoardWidget.class),
                entryFor(context, AlarmClockWidget.class),
                entryFor(context, DateTicketWidget.class),
                entryFor(context, TwinDigitsWidget.class),
                entryFor(context, BatteryLedgerWidget.class),
                entryFor(context, SkySnapshotWidget.class),
                entryFor(context, OrbitTimelineWidget.class),
                entryFor(context, RainWindowWidget.class),
                entryFor(context, WeekCompassWidget.class),
                entryFor(context, StepRibbonWidget.class),
                entryFor(context, DiskTilesWidget.class),
                entryFor(context, MonthMosaicWidget.class),
                entryFor(context, VolumeKeysWidget.class),
                entryFor(context, DayColumnWidget.class),
                entryFor(context, ChargeColumnWidget.class),
                entryFor(context, VitalsColumnWidget.class),
                entryFor(context, MonthPosterWidget.class),
                entryFor(context, WeatherPosterXlWidget.class),
                entryFor(context, AgendaColumnWidget.class),
                entryFor(context, WeekRailWidget.class),
                entryFor(context, ChargeDialWidget.class),
                entryFor(context, MeridianPanelWidget.class),
                entryFor(context, GlanceLineWidget.class),
                entryFor(context, DateWeatherWidget.class),
                entryFor(context, GlanceStackWidget.class),
                entryFor(context, SearchStripWidget.class),
                entryFor(context, DateSearchWidget.class),
                entryFor(context, SearchDeckWidget.class),
                entryFor(context, SearchBoardWidget.class),
                entryFor(context, SearchHubWidget.class),
                entryFor(context, SearchWeatherWidget.class),
                entryFor(context, SearchClockWidget.class),
                entryFor(context, InstantPrintWidget.class),
                entryFor(context, MusicColumnWidget.class),
                entryFor(context, CompactDiscWidget.class),
                entryFor(context, RadioDialWidget.class),
                entryFor(context, MusicClockWidget.class),
                entryFor(context, AuraPlayerWidget.class),
                entryFor(context, RecordSleeveWidget.class),
                entryFor(context, DeviceRingsWidget.class),
                entryFor(context, BluetoothBatteriesWidget.class),
                entryFor(context, FocusCardWidget.class),
                entryFor(context, HabitBoardWidget.class),
                entryFor(context, NotePaperWidget.class),
                entryFor(context, TodoCardWidget.class),
                entryFor(context, PhotoTimeWidget.class),
                entryFor(context, PhotoDateWidget.class),
                entryFor(context, PhotoMosaicWidget.class),
                entryFor(context, PhotoStackWidget.class),
                entryFor(context, FilmStripWidget.class),
                entryFor(context, WhatToWearWidget.class),
                entryFor(context, ThermometerWidget.class),
                entryFor(context, StepSproutWidget.class),
                entryFor(context, FuelGaugeWidget.class),
                entryFor(context, DeskPetWidget.class),
                entryFor(context, BoardingPassWidget.class),
                entryFor(context, DailyReceiptWidget.class),
                entryFor(context, SundialWidget.class),
                entryFor(context, MetroDayWidget.class),
                entryFor(context, DayHourglassWidget.class),
                entryFor(context, BezelStorageWidget.class),
                entryFor(context, BezelMoonWidget.class),
                entryFor(context, BezelWeatherWidget.class),
                entryFor(context, BezelStepsWidget.class),
                entryFor(context, BezelBatteryWidget.class),
                entryFor(context, BezelYearWidget.class),
                entryFor(context, BezelDateWidget.class),
                entryFor(context, BezelWideWidget.class),
                entryFor(context, BezelAnalogWidget.class),
                entryFor(context, BezelClockWidget.class),
                entryFor(context, BezelMemoryWidget.class),
                entryFor(context, BezelDeviceWidget.class),
                entryFor(context, BezelMotionWidget.class),
                entryFor(context, BezelHumidityWidget.class),
                entryFor(context, BezelWindWidget.class),
                entryFor(context, BezelDaylightWidget.class),
                entryFor(context, BezelAlarmWidget.class),
                entryFor(context, BezelMonthWidget.class),
                entryFor(context, BezelWeekWidget.class),
                entryFor(context, BezelWeatherClockWidget.class)};
        // Copies the array into a list that keeps the same element order. An empty array would
        // give an empty list, the loop would run zero times, and the method would return true.
        final List<Pair> updaters = kotlin.collections.ArraysKt.toList(widgetClasses);

        // A mutable holder is used instead of a plain local boolean so the same cell can be passed
        // by reference to both callback objects. Any write either of them makes is then visible
        // here when the method returns.
        final var succeeded = new kotlin.jvm.internal.Ref.BooleanRef();
        // Starts optimistic: the result stays true unless one of the callback objects holding this
        // cell writes another value during the pass. So a run in which nothing is written back
        // returns true.
        succeeded.element = true;
        // Built once and reused for every row. It receives the manager, the context and the shared
        // flag, and for each row it is called with the widget class and whatever that row's
        // updater returned.
        final var dispatcher = new DispatchLambda(9, manager, context, succeeded);
        // Also holds the shared flag, so an error reported through it can change the value
        // updateAll returns. For a failing row it is called with the widget class and the caught
        // exception, in place of the dispatcher.
        final var errorHandler = new RenderLambda(22, succeeded);

        // Iterates in table order. An exception handled below affects only the current row, so the
        // widgets after it are still refreshed.
        for (final Pair entry : updaters) {
            // These casts sit outside the try. An entry whose first element is not a Class, or
            // whose second is not a Function0, throws ClassCastException that the catch below never
            // sees, and that aborts the whole refresh. Every value placed in the array must
            // therefore implement Function0, including the WidgetActions built by entryFor.
            final var widgetClass = (Class) entry.getFirst();
            // The updater is only fetched here, not run; its work happens inside the try below,
            // where failures are routed to the error handler.
            final var updater = (Function0) entry.getSecond();
            // The try covers both the updater call and the dispatcher call, so a RuntimeException
            // from either goes to the error handler for this row. Errors and other Throwables that
            // are not RuntimeException subclasses are not caught. They propagate out of updateAll
            // and skip the remaining rows. Kotlin code can throw checked exceptions without
            // declaring them, so an updater can also end the loop that way.
            try {
                // The updater runs first, and its return value, whatever it is, including null,
                // goes straight to the dispatcher. If the updater throws, the dispatcher is never
                // called for this widget.
                dispatcher.invoke(widgetClass, updater.invoke());
            } catch (RuntimeException error) {
                // Gets the same class the dispatcher would have received, so a failure stays tied
                // to its widget. If the error handler itself throws, that exception is not caught
                // here and ends the loop.
                errorHandler.invoke(widgetClass, error);
            }
        }

        // Read only after every row has been attempted, so the result reflects whatever the
        // callbacks wrote across the whole pass, not just the last row.
        return succeeded.element;
    }

    /** Guards against scheduling the background refresh more than once. */
    public static final AtomicBoolean scheduled = new AtomicBoolean(false);

    /** Single background thread that runs the scheduled refresh. */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor(new NamedThreadFactory(1));

    /**
     * Schedules the background refresh on Android 15 and later, at most once.
     */
    public static void scheduleUpdate(Context context) {
        // The SDK check comes first and short-circuits, so below API level 35 compareAndSet is
        // never called and the flag stays false. On newer devices only the first caller to flip
        // the flag from false to true schedules the task, even when several threads call at once.
        // Every later call returns without doing anything. Nothing here resets the flag, so this
        // method cannot schedule a second run, even if the first task fails.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM && scheduled.compareAndSet(false, true)) {
            // The application context is handed to the queued task instead of the caller's
            // context. A short-lived context such as an Activity is then not kept reachable while
            // the task waits or runs on the background thread.
            final var appContext = context.getApplicationContext();
            // execute returns at once, and the task runs later on the executor's single worker
            // thread, after any tasks already queued there. An exception the task throws surfaces
            // on that worker thread, not in the caller of scheduleUpdate.
            executor.execute(new StartupTask(appContext, 5)
            );
        }
    }
}
