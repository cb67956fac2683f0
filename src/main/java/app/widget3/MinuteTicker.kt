/*
 * Keeps the app's home-screen widgets redrawn on time by tracking which widget kinds are placed
 * and choosing between a per-minute alarm, a midnight alarm or no alarm. A registration table
 * pairs each provider class with a date-only flag and a render action. armAlarm scans that table
 * to pick the schedule, and the redraw passes render the placed kinds. Alarm fires reach onTick,
 * screen wake reaches refreshIfInteractive and power changes reach onPowerStateChanged, and the
 * tick paths cancel the alarm once no live widget is reported. Shared state includes the placement
 * cache, a dedupe key for the last alarm, a throttle minute and a stored day stamp.
 */
package app.widget3

import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Looper
import android.os.PowerManager
import android.os.SystemClock
import android.util.Log

import app.tasks3.StartupTask
import app.widget.ui.SelectionEvent
import app.widget.ui.WidgetInfo
import app.widget.ui.WidgetInfoRegistry

import widget.weather.WeatherWidgetRefresher
import com.cyvinix.one4widgets.studio.StudioWidgetManager
import com.cyvinix.one4widgets.util.`MinuteTicker$TickReceiver` as TickReceiver
import com.cyvinix.one4widgets.widgets.ActiveRingWidget
import com.cyvinix.one4widgets.widgets.AffirmationWidget
import com.cyvinix.one4widgets.widgets.AlarmNextWidget
import com.cyvinix.one4widgets.widgets.AmPmClockWidget
import com.cyvinix.one4widgets.widgets.AnalogClockWidget
import com.cyvinix.one4widgets.widgets.AqiScaleWidget
import com.cyvinix.one4widgets.widgets.ArcBatteryWidget
import com.cyvinix.one4widgets.widgets.ArcDayWidget
import com.cyvinix.one4widgets.widgets.BatteryBarWidget
import com.cyvinix.one4widgets.widgets.BatteryDayWidget
import com.cyvinix.one4widgets.widgets.BatteryEstimatePillWidget
import com.cyvinix.one4widgets.widgets.BatteryMiniWidget
import com.cyvinix.one4widgets.widgets.BatteryPanelWidget
import com.cyvinix.one4widgets.widgets.BatteryTileWidget
import com.cyvinix.one4widgets.widgets.BatteryTimeWidget
import com.cyvinix.one4widgets.widgets.BatteryTowerWidget
import com.cyvinix.one4widgets.widgets.BatteryWidget
import com.cyvinix.one4widgets.widgets.BentoBoardWidget
import com.cyvinix.one4widgets.widgets.BentoClockWidget
import com.cyvinix.one4widgets.widgets.BigBatteryWidget
import com.cyvinix.one4widgets.widgets.BigClockWidget
import com.cyvinix.one4widgets.widgets.BillCardWidget
import com.cyvinix.one4widgets.widgets.BinaryClockWidget
import com.cyvinix.one4widgets.widgets.BoldDateWidget
import com.cyvinix.one4widgets.widgets.BoldTimeWidget
import com.cyvinix.one4widgets.widgets.CalendarWidget
import com.cyvinix.one4widgets.widgets.CaloriesRingWidget
import com.cyvinix.one4widgets.widgets.CapsuleBatteryWidget
import com.cyvinix.one4widgets.widgets.CapsuleClockWidget
import com.cyvinix.one4widgets.widgets.ChargeCardWidget
import com.cyvinix.one4widgets.widgets.ChargingTimerWidget
import com.cyvinix.one4widgets.widgets.CircleBatteryWidget
import com.cyvinix.one4widgets.widgets.CircleClockWidget
import com.cyvinix.one4widgets.widgets.ClockDateWidget
import com.cyvinix.one4widgets.widgets.ClockMiniWidget
import com.cyvinix.one4widgets.widgets.ClockTileWidget
import com.cyvinix.one4widgets.widgets.ClockWeatherXlWidget
import com.cyvinix.one4widgets.widgets.CountdownRingWidget
import com.cyvinix.one4widgets.widgets.CountdownWidget
import com.cyvinix.one4widgets.widgets.CounterCardWidget
import com.cyvinix.one4widgets.widgets.DateAgendaWidget
import com.cyvinix.one4widgets.widgets.DateBandsWidget
import com.cyvinix.one4widgets.widgets.DateMiniWidget
import com.cyvinix.one4widgets.widgets.DatePillWidget
import com.cyvinix.one4widgets.widgets.DateStripWidget
import com.cyvinix.one4widgets.widgets.DayCardWidget
import com.cyvinix.one4widgets.widgets.DayDateStripWidget
import com.cyvinix.one4widgets.widgets.DayFocusWidget
import com.cyvinix.one4widgets.widgets.DayMatrixWidget
import com.cyvinix.one4widgets.widgets.DayMeterWidget
import com.cyvinix.one4widgets.widgets.DaySerifWidget
import com.cyvinix.one4widgets.widgets.DayTileWidget
import com.cyvinix.one4widgets.widgets.DayTimelineWidget
import com.cyvinix.one4widgets.widgets.DaysSinceWidget
import com.cyvinix.one4widgets.widgets.DeviceInfoWidget
import com.cyvinix.one4widgets.widgets.DialClockWidget
import com.cyvinix.one4widgets.widgets.DialMonthWidget
import com.cyvinix.one4widgets.widgets.DialWeatherWidget
import com.cyvinix.one4widgets.widgets.DigitalClockWidget
import com.cyvinix.one4widgets.widgets.DotClockWidget
import com.cyvinix.one4widgets.widgets.FlipClockWidget
import com.cyvinix.one4widgets.widgets.FlipDateWidget
import com.cyvinix.one4widgets.widgets.FocusRingWidget
import com.cyvinix.one4widgets.widgets.ForecastBarsWidget
import com.cyvinix.one4widgets.widgets.GaugeBatteryWidget
import com.cyvinix.one4widgets.widgets.GlassComboWidget
import com.cyvinix.one4widgets.widgets.GoalCardWidget
import com.cyvinix.one4widgets.widgets.GreetingCardWidget
import com.cyvinix.one4widgets.widgets.HabitRingWidget
import com.cyvinix.one4widgets.widgets.HourRingWidget
import com.cyvinix.one4widgets.widgets.HourlyBarsWidget
import com.cyvinix.one4widgets.widgets.IpodWidget
import com.cyvinix.one4widgets.widgets.LargeDayWidget
import com.cyvinix.one4widgets.widgets.LcdClockWidget
import com.cyvinix.one4widgets.widgets.LcdStackWidget
import com.cyvinix.one4widgets.widgets.LcdWideWidget
import com.cyvinix.one4widgets.widgets.MacBatteryWidget
import com.cyvinix.one4widgets.widgets.MacClockWidget
import com.cyvinix.one4widgets.widgets.MacMusicWidget
import com.cyvinix.one4widgets.widgets.MinuteGridWidget
import com.cyvinix.one4widgets.widgets.MonthBarWidget
import com.cyvinix.one4widgets.widgets.MonthGridWidget
import com.cyvinix.one4widgets.widgets.MoonPhaseWidget
import com.cyvinix.one4widgets.widgets.MultiStackWidget
import com.cyvinix.one4widgets.widgets.MusicCardWidget
import com.cyvinix.one4widgets.widgets.MusicWheelWidget
import com.cyvinix.one4widgets.widgets.NextUpWidget
import com.cyvinix.one4widgets.widgets.NixieClockWidget
import com.cyvinix.one4widgets.widgets.NowPanelWidget
import com.cyvinix.one4widgets.widgets.NowPlayingFullWidget
import com.cyvinix.one4widgets.widgets.NowPlayingMiniWidget
import com.cyvinix.one4widgets.widgets.NowPlayingWidget
import com.cyvinix.one4widgets.widgets.OffsetClockWidget
import com.cyvinix.one4widgets.widgets.OrbitClockWidget
import com.cyvinix.one4widgets.widgets.PhotoClockWidget
import com.cyvinix.one4widgets.widgets.PosterDateWidget
import com.cyvinix.one4widgets.widgets.QuarterRingWidget
import com.cyvinix.one4widgets.widgets.QuoteMarkWidget
import com.cyvinix.one4widgets.widgets.QuoteWidget
import com.cyvinix.one4widgets.widgets.SeasonRingWidget
import com.cyvinix.one4widgets.widgets.SleepCountdownWidget
import com.cyvinix.one4widgets.widgets.SleepRingWidget
import com.cyvinix.one4widgets.widgets.SplitClockWeatherWidget
import com.cyvinix.one4widgets.widgets.SplitFlapWidget
import com.cyvinix.one4widgets.widgets.StackWidget
import com.cyvinix.one4widgets.widgets.StackedTimeWidget
import com.cyvinix.one4widgets.widgets.StandbyClockWidget
import com.cyvinix.one4widgets.widgets.StepsBarWidget
import com.cyvinix.one4widgets.widgets.StorageCardWidget
import com.cyvinix.one4widgets.widgets.SunClockWidget
import com.cyvinix.one4widgets.widgets.SunPathWidget
import com.cyvinix.one4widgets.widgets.SunTimesWidget
import com.cyvinix.one4widgets.widgets.SysDuoWidget
import com.cyvinix.one4widgets.widgets.SystemDashboardWidget
import com.cyvinix.one4widgets.widgets.TempCurveWidget
import com.cyvinix.one4widgets.widgets.TempRangeWidget
import com.cyvinix.one4widgets.widgets.TerminalWidget
import com.cyvinix.one4widgets.widgets.TextTimeWidget
import com.cyvinix.one4widgets.widgets.TickRingWidget
import com.cyvinix.one4widgets.widgets.Time12StripWidget
import com.cyvinix.one4widgets.widgets.TimeStripWidget
import com.cyvinix.one4widgets.widgets.TimeWeatherBarWidget
import com.cyvinix.one4widgets.widgets.TodayBarWidget
import com.cyvinix.one4widgets.widgets.TodayTrioWidget
import com.cyvinix.one4widgets.widgets.TrackBarWidget
import com.cyvinix.one4widgets.widgets.TypeDateWidget
import com.cyvinix.one4widgets.widgets.TypeStackWidget
import com.cyvinix.one4widgets.widgets.UptimeWidget
import com.cyvinix.one4widgets.widgets.VinylWidget
import com.cyvinix.one4widgets.widgets.WaterRingWidget
import com.cyvinix.one4widgets.widgets.WeatherClockWidget
import com.cyvinix.one4widgets.widgets.WeatherNowWidget
import com.cyvinix.one4widgets.widgets.WeatherPosterWidget
import com.cyvinix.one4widgets.widgets.WeatherStampWidget
import com.cyvinix.one4widgets.widgets.WeekClockWidget
import com.cyvinix.one4widgets.widgets.WeekDotsWidget
import com.cyvinix.one4widgets.widgets.WeekProgressWidget
import com.cyvinix.one4widgets.widgets.WeekStripWidget
import com.cyvinix.one4widgets.widgets.WeekViewWidget
import com.cyvinix.one4widgets.widgets.WeekdayStripWidget
import com.cyvinix.one4widgets.widgets.WideClockDateWidget
import com.cyvinix.one4widgets.widgets.WideClockWidget
import com.cyvinix.one4widgets.widgets.WindGaugeWidget
import com.cyvinix.one4widgets.widgets.WorldClockWidget
import com.cyvinix.one4widgets.widgets.YearDotsWidget
import com.cyvinix.one4widgets.widgets.ZoneBarWidget

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.jvm.internal.Ref

/**
 * Every field here lives for the process only. After a restart the cache is empty and lastAlarmKey
 * is null, so the first armAlarm re-queries placement and always calls AlarmManager.
 */
object MinuteTicker {
    /**
     * 15 × 60,000 = 900,000 ms of elapsed realtime must pass between full placement re-queries in
     * refreshPlacementCache.
     */
    private const val REFRESH_INTERVAL_MILLIS: Long = 15 * 60_000L

    /**
     * The one thread runs the StartupTask jobs queued by rearmAlarm and armAlarmSafely in
     * submission order. Alarm planning started from the main thread therefore never blocks the UI
     * thread, and two such jobs never run at the same time.
     */
    @JvmField
    val executor: ExecutorService = Executors.newSingleThreadExecutor(
        NamedThreadFactory(2),
    )

    // Every registered widget kind, resolved on first use.
    @JvmStatic
    val widgetDescriptorList: List<ProviderRegistration> by lazy { widgetDescriptors }
    /**
     * Class names of the kinds that onPowerStateChanged redraws. That method matches by name
     * string while walking widgetDescriptorList, so a name here is rendered only if it also has a
     * registration, which carries the render action.
     */
    private val batteryWidgetNames: Set<String> = listOf(
        BatteryTileWidget::class.java, GaugeBatteryWidget::class.java,
        ArcBatteryWidget::class.java, BatteryPanelWidget::class.java, BatteryWidget::class.java,
        BatteryTowerWidget::class.java, BatteryMiniWidget::class.java, BatteryBarWidget::class.java,
        ChargingTimerWidget::class.java, CapsuleBatteryWidget::class.java, CircleBatteryWidget::class.java,
        MacBatteryWidget::class.java, BatteryEstimatePillWidget::class.java, DeviceInfoWidget::class.java,
        SystemDashboardWidget::class.java, GreetingCardWidget::class.java, BatteryTimeWidget::class.java,
        TerminalWidget::class.java, StackWidget::class.java, BigBatteryWidget::class.java,
        ChargeCardWidget::class.java, BatteryDayWidget::class.java, SysDuoWidget::class.java,
    ).mapTo(LinkedHashSet()) { it.name }

    // `enabled = true` marks date-only kinds that need just a midnight tick; every other
    // placed kind needs the minute alarm.
    @JvmField
    val widgetDescriptors: List<ProviderRegistration> = listOf(
        ProviderRegistration(ClockDateWidget::class.java, false, WidgetRefreshAction.refreshClockDate),
        ProviderRegistration(ClockTileWidget::class.java, false, WidgetRefreshAction.refreshClockTile),
        ProviderRegistration(
            BatteryTileWidget::class.java, false,
            WidgetRefreshAction.refreshBatteryTile
        ),
        ProviderRegistration(
            DayTileWidget::class.java,

            true,
            WidgetRefreshAction2.DAY_TILE
        ),
        ProviderRegistration(
            CounterCardWidget::class.java,

            true,
            WidgetRefreshAction2.COUNTER_CARD
        ),
        ProviderRegistration(
            BillCardWidget::class.java,

            true,
            WidgetRefreshAction2.BILL_CARD
        ),
        ProviderRegistration(
            BigClockWidget::class.java, false,
            WidgetBroadcastAction.BIG_CLOCK
        ),
        ProviderRegistration(
            ClockMiniWidget::class.java, false,
            WidgetBroadcastAction.CLOCK_MINI
        ),
        ProviderRegistration(
            AmPmClockWidget::class.java, false,
            PermissionActions.AM_PM_CLOCK
        ),
        ProviderRegistration(
            CapsuleClockWidget::class.java, false,
            WidgetTypeAction.TYPE_16
        ),
        ProviderRegistration(
            CircleClockWidget::class.java, false,
            WidgetTypeAction.TYPE_27
        ),
        ProviderRegistration(
            MacClockWidget::class.java, false,
            WidgetUpdateAction.macClockUpdate
        ),
        ProviderRegistration(
            OrbitClockWidget::class.java, false,
            WidgetUpdateAction.orbitClockUpdate
        ),
        ProviderRegistration(
            DigitalClockWidget::class.java, false,
            WidgetUpdateAction.digitalClockUpdate
        ),
        ProviderRegistration(
            FlipClockWidget::class.java, false,
            WidgetUpdateAction.flipClockUpdate
        ),
        ProviderRegistration(
            LcdClockWidget::class.java, false,
            WidgetUpdateAction.lcdClockUpdate
        ),
        ProviderRegistration(
            LcdWideWidget::class.java, false,
            WidgetRefreshAction.refreshLcdWide
        ),
        ProviderRegistration(
            LcdStackWidget::class.java, false,
            WidgetRefreshAction.refreshLcdStack
        ),
        ProviderRegistration(
            TextTimeWidget::class.java, false,
            WidgetRefreshAction.refreshTextTime
        ),
        ProviderRegistration(
            TypeStackWidget::class.java, false,
            WidgetRefreshAction.refreshTypeStack
        ),
        ProviderRegistration(
            AnalogClockWidget::class.java, false,
            WidgetRefreshAction.refreshAnalogClock
        ),
        ProviderRegistration(
            DatePillWidget::class.java, false,
            WidgetRefreshAction.refreshDatePill
        ),
        ProviderRegistration(
            WorldClockWidget::class.java, false,
            WidgetRefreshAction.refreshWorldClock
        ),
        ProviderRegistration(
            MultiStackWidget::class.java, false,
            WidgetRefreshAction.refreshMultiStack
        ),
        ProviderRegistration(
            SplitClockWeatherWidget::class.java, false,
            WidgetRefreshAction.refreshSplitClockWeather
        ),
        ProviderRegistration(
            TimeWeatherBarWidget::class.java, false,
            WidgetRefreshAction.refreshTimeWeatherBar
        ),
        ProviderRegistration(
            GlassComboWidget::class.java, false,
            WidgetRefreshAction.refreshGlassCombo
        ),
        ProviderRegistration(
            ClockWeatherXlWidget::class.java, false,
            WidgetRefreshAction.refreshClockWeatherXl
        ),
        ProviderRegistration(
            WideClockWidget::class.java, false,
            WidgetRefreshAction.refreshWideClock
        ),
        ProviderRegistration(
            WideClockDateWidget::class.java, false,
            WidgetRefreshAction.refreshWideClockDate
        ),
        ProviderRegistration(
            BoldTimeWidget::class.java, false,
            WidgetRefreshAction.refreshBoldTime
        ),
        ProviderRegistration(
            LargeDayWidget::class.java, false,
            WidgetRefreshAction.refreshLargeDay
        ),
        ProviderRegistration(
            StackWidget::class.java, false,
            WidgetRefreshAction.refreshStack
        ),
        ProviderRegistration(
            BentoClockWidget::class.java, false,
            WidgetRefreshAction.refreshBentoClock
        ),
        ProviderRegistration(
            BentoBoardWidget::class.java, false,
            WidgetRefreshAction.refreshBentoBoard
        ),
        ProviderRegistration(
            StandbyClockWidget::class.java, false,
            WidgetRefreshAction.refreshStandbyClock
        ),
        ProviderRegistration(
            DotClockWidget::class.java, false,
            WidgetRefreshAction.refreshDotClock
        ),
        ProviderRegistration(
            GaugeBatteryWidget::class.java, false,
            WidgetRefreshAction.refreshGaugeBattery
        ),
        ProviderRegistration(
            ArcBatteryWidget::class.java, false,
            WidgetRefreshAction.refreshArcBattery
        ),
        ProviderRegistration(
            BatteryPanelWidget::class.java, false,
            WidgetRefreshAction.refreshBatteryPanel
        ),
        ProviderRegistration(
            BatteryWidget::class.java, false,
            WidgetRefreshAction.refreshBattery
        ),
        ProviderRegistration(
            BatteryTowerWidget::class.java, false,
            WidgetRefreshAction.refreshBatteryTower
        ),
        ProviderRegistration(
            BatteryMiniWidget::class.java, false,
            WidgetRefreshAction.refreshBatteryMini
        ),
        ProviderRegistration(
            BatteryBarWidget::class.java, false,
            WidgetRefreshAction2.BATTERY_BAR
        ),
        ProviderRegistration(
            ChargingTimerWidget::class.java, false,
            WidgetRefreshAction2.CHARGING_TIMER
        ),
        ProviderRegistration(
            CapsuleBatteryWidget::class.java, false,
            WidgetRefreshAction2.CAPSULE_BATTERY
        ),
        ProviderRegistration(
            CircleBatteryWidget::class.java, false,
            WidgetRefreshAction2.CIRCLE_BATTERY
        ),
        ProviderRegistration(
            MacBatteryWidget::class.java, false,
            WidgetRefreshAction2.MAC_BATTERY
        ),
        ProviderRegistration(
            BatteryEstimatePillWidget::class.java, false,
            WidgetRefreshAction2.BATTERY_ESTIMATE_PILL
        ),
        ProviderRegistration(
            DeviceInfoWidget::class.java, false,
            WidgetRefreshAction2.DEVICE_INFO
        ),
        ProviderRegistration(
            SystemDashboardWidget::class.java, false,
            WidgetRefreshAction2.SYSTEM_DASHBOARD
        ),
        ProviderRegistration(
            GreetingCardWidget::class.java, false,
            WidgetRefreshAction2.GREETING_CARD
        ),
        ProviderRegistration(
            TimeStripWidget::class.java, false,
            WidgetRefreshAction2.TIME_STRIP
        ),
        ProviderRegistration(
            Time12StripWidget::class.java, false,
            WidgetRefreshAction2.TIME12_STRIP
        ),
        ProviderRegistration(
            AlarmNextWidget::class.java, false,
            WidgetRefreshAction2.ALARM_NEXT
        ),
        ProviderRegistration(
            BatteryTimeWidget::class.java, false,
            WidgetRefreshAction2.BATTERY_TIME
        ),
        ProviderRegistration(
            SunTimesWidget::class.java, false,
            WidgetRefreshAction2.SUN_TIMES
        ),
        ProviderRegistration(
            SplitFlapWidget::class.java, false,
            WidgetRefreshAction2.SPLIT_FLAP
        ),
        ProviderRegistration(
            TerminalWidget::class.java, false,
            WidgetRefreshAction2.TERMINAL
        ),
        ProviderRegistration(
            PhotoClockWidget::class.java, false,
            WidgetRefreshAction2.PHOTO_CLOCK
        ),
        ProviderRegistration(
            WeekProgressWidget::class.java,

            true,
            WidgetRefreshAction2.WEEK_PROGRESS
        ),
        ProviderRegistration(
            ArcDayWidget::class.java, false,
            WidgetRefreshAction2.ARC_DAY
        ),
        ProviderRegistration(
            NixieClockWidget::class.java, false,
            WidgetRefreshAction2.NIXIE_CLOCK
        ),
        ProviderRegistration(
            BinaryClockWidget::class.java, false,
            WidgetRefreshAction2.BINARY_CLOCK
        ),
        ProviderRegistration(
            TickRingWidget::class.java, false,
            WidgetRefreshAction2.TICK_RING
        ),
        ProviderRegistration(
            StackedTimeWidget::class.java, false,
            WidgetRefreshAction2.STACKED_TIME
        ),
        ProviderRegistration(
            NowPanelWidget::class.java, false,
            WidgetRefreshAction2.NOW_PANEL
        ),
        ProviderRegistration(
            WeatherClockWidget::class.java, false,
            WidgetRefreshAction2.WEATHER_CLOCK
        ),
        ProviderRegistration(
            DayFocusWidget::class.java, false,
            WidgetRefreshAction2.DAY_FOCUS
        ),
        ProviderRegistration(
            SunClockWidget::class.java, false,
            WidgetRefreshAction2.SUN_CLOCK
        ),
        ProviderRegistration(
            WeekClockWidget::class.java, false,
            WidgetBroadcastAction.WEEK_CLOCK
        ),
        ProviderRegistration(
            OffsetClockWidget::class.java, false,
            WidgetBroadcastAction.OFFSET_CLOCK
        ),
        ProviderRegistration(
            DayMeterWidget::class.java, false,
            WidgetBroadcastAction.DAY_METER
        ),
        ProviderRegistration(
            DateBandsWidget::class.java,

            true,
            WidgetBroadcastAction.DATE_BANDS
        ),
        ProviderRegistration(
            WeatherStampWidget::class.java,

            true,
            WidgetBroadcastAction.WEATHER_STAMP
        ),
        ProviderRegistration(
            HourRingWidget::class.java, false,
            WidgetBroadcastAction.HOUR_RING
        ),
        ProviderRegistration(
            MinuteGridWidget::class.java, false,
            WidgetBroadcastAction.MINUTE_GRID
        ),
        ProviderRegistration(
            SunPathWidget::class.java, false,
            WidgetBroadcastAction.SUN_PATH
        ),
        ProviderRegistration(
            HourlyBarsWidget::class.java, false,
            WidgetBroadcastAction.HOURLY_BARS
        ),
        ProviderRegistration(
            TodayBarWidget::class.java, false,
            WidgetBroadcastAction.TODAY_BAR
        ),
        ProviderRegistration(
            QuarterRingWidget::class.java, false,
            WidgetBroadcastAction.QUARTER_RING
        ),
        ProviderRegistration(
            UptimeWidget::class.java, false,
            WidgetBroadcastAction.UPTIME
        ),
        ProviderRegistration(
            VinylWidget::class.java, false,
            WidgetBroadcastAction.VINYL
        ),
        ProviderRegistration(
            TrackBarWidget::class.java, false,
            WidgetBroadcastAction.TRACK_BAR
        ),
        ProviderRegistration(
            NowPlayingMiniWidget::class.java, false,
            WidgetBroadcastAction.NOW_PLAYING_MINI
        ),
        ProviderRegistration(
            SysDuoWidget::class.java, false,
            WidgetBroadcastAction.SYS_DUO
        ),
        ProviderRegistration(
            MoonPhaseWidget::class.java,

            true,
            WidgetBroadcastAction.MOON_PHASE
        ),
        ProviderRegistration(
            YearDotsWidget::class.java,

            true,
            WidgetBroadcastAction.YEAR_DOTS
        ),
        ProviderRegistration(
            SeasonRingWidget::class.java,

            true,
            WidgetBroadcastAction.SEASON_RING
        ),
        ProviderRegistration(
            MonthBarWidget::class.java,

            true,
            WidgetBroadcastAction.MONTH_BAR
        ),
        ProviderRegistration(
            WeekDotsWidget::class.java,

            true,
            WidgetBroadcastAction.WEEK_DOTS
        ),
        ProviderRegistration(
            DayCardWidget::class.java,

            true,
            WidgetBroadcastAction.DAY_CARD
        ),
        ProviderRegistration(
            FlipDateWidget::class.java,

            true,
            WidgetBroadcastAction.FLIP_DATE
        ),
        ProviderRegistration(
            DialClockWidget::class.java, false,
            WidgetBroadcastAction.DIAL_CLOCK
        ),
        ProviderRegistration(
            DialMonthWidget::class.java, false,
            WidgetBroadcastAction.DIAL_MONTH
        ),
        ProviderRegistration(
            SleepCountdownWidget::class.java, false,
            WidgetBroadcastAction.SLEEP_COUNTDOWN
        ),
        ProviderRegistration(
            DayTimelineWidget::class.java, false,
            WidgetBroadcastAction.DAY_TIMELINE
        ),
        ProviderRegistration(
            NextUpWidget::class.java, false,
            WidgetBroadcastAction.NEXT_UP
        ),
        ProviderRegistration(
            ZoneBarWidget::class.java, false,
            PermissionActions.ZONE_BAR
        ),
        ProviderRegistration(
            BatteryDayWidget::class.java, false,
            WidgetTypeAction.TYPE_6
        ),
        ProviderRegistration(
            DialWeatherWidget::class.java, false,
            WidgetTypeAction.TYPE_7
        ),
        ProviderRegistration(
            DateAgendaWidget::class.java,

            true,
            WidgetTypeAction.TYPE_8
        ),
        ProviderRegistration(
            TodayTrioWidget::class.java, false,
            WidgetTypeAction.TYPE_9
        ),
        ProviderRegistration(
            StorageCardWidget::class.java,

            true,
            WidgetTypeAction.TYPE_10
        ),
        ProviderRegistration(
            ChargeCardWidget::class.java, false,
            WidgetTypeAction.TYPE_11
        ),
        ProviderRegistration(
            GoalCardWidget::class.java,

            true,
            WidgetTypeAction.TYPE_12
        ),
        ProviderRegistration(
            WeekStripWidget::class.java,

            true,
            WidgetTypeAction.TYPE_13
        ),
        ProviderRegistration(
            WeatherPosterWidget::class.java,

            true,
            WidgetTypeAction.TYPE_14
        ),
        ProviderRegistration(
            WeatherNowWidget::class.java,

            true,
            WidgetTypeAction.TYPE_15
        ),
        ProviderRegistration(
            TypeDateWidget::class.java,

            true,
            WidgetTypeAction.TYPE_17
        ),
        ProviderRegistration(
            TempCurveWidget::class.java,

            true,
            WidgetTypeAction.TYPE_18
        ),
        ProviderRegistration(
            BigBatteryWidget::class.java, false,
            WidgetTypeAction.TYPE_19
        ),
        ProviderRegistration(
            QuoteMarkWidget::class.java,

            true,
            WidgetTypeAction.TYPE_20
        ),
        ProviderRegistration(
            CountdownRingWidget::class.java,

            true,
            WidgetTypeAction.TYPE_21
        ),
        ProviderRegistration(
            DaysSinceWidget::class.java,

            true,
            WidgetTypeAction.TYPE_22
        ),
        ProviderRegistration(
            FocusRingWidget::class.java,

            true,
            WidgetTypeAction.TYPE_23
        ),
        ProviderRegistration(
            HabitRingWidget::class.java,

            true,
            WidgetTypeAction.TYPE_24
        ),
        ProviderRegistration(
            TempRangeWidget::class.java,

            true,
            WidgetTypeAction.TYPE_25
        ),
        ProviderRegistration(
            ForecastBarsWidget::class.java,

            true,
            WidgetTypeAction.TYPE_26
        ),
        ProviderRegistration(
            WindGaugeWidget::class.java,

            true,
            WidgetTypeAction.TYPE_28
        ),
        ProviderRegistration(
            AqiScaleWidget::class.java,

            true,
            WidgetTypeAction.TYPE_29
        ),
        ProviderRegistration(
            CaloriesRingWidget::class.java,

            true,
            WidgetUpdateAction.caloriesRingUpdate
        ),
        ProviderRegistration(
            WaterRingWidget::class.java,

            true,
            WidgetUpdateAction.waterRingUpdate
        ),
        ProviderRegistration(
            ActiveRingWidget::class.java,

            true,
            WidgetUpdateAction.activeRingUpdate
        ),
        ProviderRegistration(
            SleepRingWidget::class.java,

            true,
            WidgetUpdateAction.sleepRingUpdate
        ),
        ProviderRegistration(
            StepsBarWidget::class.java,

            true,
            WidgetUpdateAction.stepsBarUpdate
        ),
        ProviderRegistration(
            MusicWheelWidget::class.java, false,
            WidgetUpdateAction.musicWheelUpdate
        ),
        ProviderRegistration(
            MusicCardWidget::class.java, false,
            WidgetUpdateAction.musicCardUpdate
        ),
        ProviderRegistration(
            NowPlayingWidget::class.java, false,
            WidgetUpdateAction.nowPlayingUpdate
        ),
        ProviderRegistration(
            NowPlayingFullWidget::class.java, false,
            WidgetUpdateAction.nowPlayingFullUpdate
        ),
        ProviderRegistration(
            IpodWidget::class.java, false,
            WidgetUpdateAction.ipodUpdate
        ),
        ProviderRegistration(
            MacMusicWidget::class.java, false,
            WidgetUpdateAction.macMusicUpdate
        ),
        ProviderRegistration(
            DateMiniWidget::class.java,

            true,
            WidgetUpdateAction.dateMiniUpdate
        ),
        ProviderRegistration(
            DaySerifWidget::class.java,

            true,
            WidgetUpdateAction.daySerifUpdate
        ),
        ProviderRegistration(
            DayMatrixWidget::class.java,

            true,
            WidgetUpdateAction.dayMatrixUpdate
        ),
        ProviderRegistration(
            WeekViewWidget::class.java,

            true,
            WidgetUpdateAction.weekViewUpdate
        ),
        ProviderRegistration(
            MonthGridWidget::class.java,

            true,
            WidgetUpdateAction.monthGridUpdate
        ),
        ProviderRegistration(
            CalendarWidget::class.java,

            true,
            WidgetUpdateAction.calendarUpdate
        ),
        ProviderRegistration(
            QuoteWidget::class.java,

            true,
            WidgetUpdateAction.quoteUpdate
        ),
        ProviderRegistration(
            AffirmationWidget::class.java,

            true,
            WidgetUpdateAction.affirmationUpdate
        ),
        ProviderRegistration(
            CountdownWidget::class.java,

            true,
            WidgetUpdateAction.countdownUpdate
        ),
        ProviderRegistration(
            PosterDateWidget::class.java,

            true,
            WidgetUpdateAction.posterDateUpdate
        ),
        ProviderRegistration(
            BoldDateWidget::class.java,

            true,
            WidgetUpdateAction.boldDateUpdate
        ),
        ProviderRegistration(
            WeekdayStripWidget::class.java,

            true,
            WidgetUpdateAction.weekdayStripUpdate
        ),
        ProviderRegistration(
            DateStripWidget::class.java,

            true,
            WidgetUpdateAction.dateStripUpdate
        ),
        ProviderRegistration(
            DayDateStripWidget::class.java,

            true,
            WidgetUpdateAction.dayDateStripUpdate
        )
    )

    /** Whether each provider class currently has placed instances, keyed by class name. */
    val enabledCache = ConcurrentHashMap<String, Boolean>()
    /** level:scale:status:plugged of the last battery broadcast seen by the screen receiver. */
    @Volatile
    var lastLabel: String? = null

    /**
     * SystemClock.elapsedRealtime of the last full placement re-query. Because that clock is
     * monotonic, changing the wall clock does not shorten or stretch the 15-minute interval.
     */
    @Volatile
    private var lastRefreshMillis = 0L

    /** Wall-clock minute of the last throttled refresh. */
    @Volatile
    private var lastRefreshMinute = Long.MIN_VALUE

    /** A widget was added or removed: record it and re-plan the alarm if it is a ticked kind. */
    fun onWidgetStateChanged(context: Context, providerClass: Class<*>, added: Boolean) {
        // The entry is written even for kinds without a registration, so isWidgetPlaced and
        // hasActiveClockWidget see the new answer at once without asking AppWidgetManager.
        enabledCache[providerClass.name] = added
        // Only registered kinds affect the alarm; for any other class the method ends after the
        // cache write.
        if (widgetDescriptorList.any { it.providerClass.name == providerClass.name }) {
            if (added) {
                // Adding a kind can only keep the alarm or raise it from none to daily or minute.
                // armAlarmSafely queues at most one pending task from the main thread. The
                // application context is passed so work on the worker thread holds no
                // shorter-lived context.
                armAlarmSafely(context.getApplicationContext())
            } else {
                // Removal goes through rearmAlarm, which queues a task on every main-thread call.
                // The plan is therefore recomputed after each removal and may drop to daily or be
                // cancelled.
                rearmAlarm(context.getApplicationContext())
            }
        }
    }

    /** Redraws when the screen is on; cancels the alarm when nothing is left to draw. */
    @JvmStatic
    fun refreshIfInteractive(context: Context) {
        val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        // While the screen is off nothing is drawn and the alarm is left as it is.
        if (pm.isInteractive) {
            // Makes the placement answers used during the pass at most 15 minutes old.
            refreshPlacementCache(context)
            // Starts false, so the alarm is cancelled unless the forced pass reports a live widget
            // while the batch runs.
            var stillLive = false
            // forceRedraw = true is handed to the render task inside refreshForDay. This path does
            // not go through the per-minute throttle in refreshThrottled.
            WidgetRefresher2.runInBatch { stillLive = refreshForDay(context, forceRedraw = true) }
            if (!stillLive) {
                // Cancelling also clears lastAlarmKey, so a later armAlarm schedules afresh even
                // for an identical plan.
                cancelMinuteAlarm(context)
            }
        }
    }

    /** Handles one minute-alarm fire. */
    @JvmStatic
    fun onTick(context: Context) {
        val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        // With the screen on, the minute pass is throttled. A null result means a pass already ran
        // this wall-clock minute; it is read as live so that a skipped pass never cancels the
        // alarm.
        val stillLive = if (pm.isInteractive) {
            (refreshThrottled(context, forceRedraw = false) ?: true).also {
                try {
                    // The weather hour check runs on every interactive tick, including ticks whose
                    // clock pass the throttle skipped.
                    WeatherWidgetRefresher.refreshOnHourChange(context)
                } catch (e1: Exception) {
                    // A failed weather redraw must not stop the clock redraw.
                    Log.w(MINUTE_TICKER_TAG, "Weather hour redraw failed", e1)
                }
            }
        } else {
            // With the screen off there is no minute redraw. The stored day stamp is compared with
            // today, so the first tick after local midnight still runs a pass that moves date
            // widgets to the new day. Other screen-off ticks only ask the cache whether any
            // registered kind is placed.
            val prefs = context.getSharedPreferences(MINUTE_TICKER_PREFS_NAME, Context.MODE_PRIVATE)
            // A missing stamp reads as null, which never equals a formatted day, so the first tick
            // after install or cleared data also counts as a new day.
            if (prefs.getString(KEY_LAST_DAY, null) != currentDayStamp()) {
                // Its return value becomes stillLive for this branch.
                refreshForDay(context, forceRedraw = false)
            } else widgetDescriptorList.any { isWidgetPlaced(context, it.providerClass, forceRefresh = false) }
        }

        // A false result from any branch cancels the alarm. On the screen-off same-day branch
        // placement is read from the cache without re-querying.
        if (!stillLive) {
            cancelMinuteAlarm(context)
        }
    }

    /** Re-plans the alarm; on the main thread the work moves to the single worker thread. */
    fun rearmAlarm(context: Context) {
        // On the main thread the whole plan moves to the worker thread, including the
        // AppWidgetManager and AlarmManager calls.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Unlike armAlarmSafely there is no refreshQueued guard here, so each main-thread call
            // queues its own StartupTask.
            executor.execute(StartupTask(context, 7))
            return
        }

        // Failures from AlarmManager, from the placement lookups or from armAlarm's rethrow end
        // here as a log line, and the caller continues.
        try {
            armAlarm(context)
        } catch (e1: RuntimeException) {
            Log.w(MINUTE_TICKER_TAG, "Could not re-plan minute alarm", e1)
        }
    }

    /**
     * Arms the alarm. Off the main thread it runs inline; on the main thread at most one
     * pending task is queued on the worker thread.
     */
    fun armAlarmSafely(context: Context) {
        // Off the main thread the work runs on the caller's thread, and any RuntimeException is
        // logged rather than thrown.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            try {
                armAlarm(context)
            } catch (e1: RuntimeException) {
                Log.w(MINUTE_TICKER_TAG, "Could not arm minute alarm", e1)
            }
            return
        }
        // Only the call that flips refreshQueued from false to true queues a task. While the flag
        // stays true, further main-thread calls return without queueing.
        if (refreshQueued.compareAndSet(false, true)) {
            executor.execute(StartupTask(context, 6))
        }
    }

    /**
     * Schedules the next tick: every minute while a minute-driven widget is placed, at local
     * midnight when only date-only widgets are placed, and not at all when none are.
     */
    fun armAlarm(context: Context) {
        // Placement here may be up to 15 minutes old unless the cache is empty or stale.
        // onWidgetStateChanged writes fresh entries directly.
        refreshPlacementCache(context)
        // The kind only rises, from NONE to DAILY to MINUTE, as placed registrations are found.
        var kind = AlarmKind.NONE
        for (descriptor in widgetDescriptorList) {
            // Reads the cache, since refreshPlacementCache has just run.
            if (!isWidgetPlaced(context, descriptor.providerClass, forceRefresh = false)) continue
            // A placed kind with enabled false needs minute ticks, the strongest schedule, so the
            // scan stops. Example: with DayTileWidget and ClockDateWidget both placed the result
            // is MINUTE; with only DayTileWidget and MoonPhaseWidget placed it is DAILY.
            if (!descriptor.enabled) {
                kind = AlarmKind.MINUTE
                break
            }
            // A placed date-only kind sets DAILY but the scan continues, since a later minute kind
            // must still win.
            kind = AlarmKind.DAILY
        }
        // With nothing placed, any existing alarm is cancelled and no receiver is registered.
        if (kind == AlarmKind.NONE) {
            cancelMinuteAlarm(context)
            return
        }
        // Screen, tick and battery broadcasts reach only a receiver registered at run time.
        registerScreenReceiver(context)
        val am = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        // Screen state decides both the wakeup type and the exactness below. The same plan made
        // with the screen on and with it off yields different alarms and different keys.
        val interactive = pm.isInteractive
        val now = System.currentTimeMillis()
        // The default zone makes the daily trigger fall at local midnight.
        val timezone = TimeZone.getDefault()
        // Seconds and milliseconds are zeroed so every trigger falls on a minute boundary.
        val local = Calendar.getInstance(timezone).apply {
            timeInMillis = now
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        val triggerAt = when (kind) {
            // NONE has already returned above. This branch exists because a when over the enum
            // must be exhaustive, and the trailing elvis narrows the result to a non-null Long.
            AlarmKind.NONE -> null
            AlarmKind.MINUTE -> {
                // Example: at 10:41:37.250 the calendar holds 10:41:00.000, and the trigger
                // becomes 10:42:00.000. Calendar rolls hours, days and months over as needed.
                local.add(Calendar.MINUTE, 1)
                local.timeInMillis
            }
            AlarmKind.DAILY -> {
                // Example: at 23:59:30 the calendar becomes 00:00:00 of the same day, then
                // 00:00:00 of the next day, which is the coming local midnight.
                local.set(Calendar.HOUR_OF_DAY, 0)
                local.set(Calendar.MINUTE, 0)
                local.add(Calendar.DAY_OF_MONTH, 1)
                local.timeInMillis
            }
        } ?: return
        // Only a minute alarm while the screen is on wakes the device and asks for exact timing.
        val alarmType = if (interactive && kind == AlarmKind.MINUTE) AlarmManager.RTC_WAKEUP else AlarmManager.RTC
        // Daily alarms and screen-off minute alarms are inexact requests, which lets the system
        // batch them.
        val exact = interactive && kind == AlarmKind.MINUTE
        // Before Android 12 (API 31) exact alarms need no permission, so canScheduleExactAlarms is
        // asked only from S on.
        val canScheduleExact = Build.VERSION.SDK_INT < Build.VERSION_CODES.S || am.canScheduleExactAlarms()
        // Skip re-scheduling an alarm identical to the last one set.
        val key = "$triggerAt|$alarmType|$exact|$canScheduleExact"
        // Example: two calls in the same minute with unchanged screen and permission state build
        // the same key, so the second returns without touching AlarmManager. Turning the screen on
        // changes alarmType and exact, so the alarm is set again.
        if (lastAlarmKey == key) return
        // Request code 0 with this explicit component and action gives the PendingIntent that
        // cancelMinuteAlarm and isAlarmScheduled rebuild. Setting an alarm with an equal
        // PendingIntent replaces the earlier alarm. FLAG_IMMUTABLE supplies the mutability flag
        // Android 12 requires.
        val pending = PendingIntent.getBroadcast(
            context, 0,
            Intent(context, TickReceiver::class.java).setAction(ACTION_MINUTE_TICK),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
        // Remember only after the scheduling call has returned: this prevents a failed framework
        // call from poisoning the dedupe key.
        try {
            when {
                // The exact permission is granted here, yet a SecurityException still falls back
                // to an inexact alarm that may fire in Doze rather than failing the plan.
                exact && canScheduleExact -> try {
                    am.setExactAndAllowWhileIdle(alarmType, triggerAt, pending)
                } catch (_: SecurityException) {
                    am.setAndAllowWhileIdle(alarmType, triggerAt, pending)
                }
                // A screen-on minute alarm without the exact permission is inexact but still
                // allowed to fire while idle.
                exact -> am.setAndAllowWhileIdle(alarmType, triggerAt, pending)
                // Reached for daily alarms and for screen-off minute alarms when exact alarms are
                // allowed. Both use the non-waking RTC type, so they are delivered when the device
                // next wakes.
                canScheduleExact -> try {
                    am.setExact(alarmType, triggerAt, pending)
                } catch (_: SecurityException) {
                    am.set(alarmType, triggerAt, pending)
                }
                // Reached only for a daily alarm without the exact permission. The window lets it
                // fire anywhere from midnight to 600,000 ms (10 minutes) after.
                kind == AlarmKind.DAILY -> am.setWindow(
                    alarmType,
                    triggerAt, 10 * 60_000L, pending,
                )
                else -> am.set(alarmType, triggerAt, pending)
            }
            lastAlarmKey = key
        } catch (e1: RuntimeException) {
            // Drops even the key of the previous successful alarm. The rethrown exception reaches
            // the logging handlers in rearmAlarm and armAlarmSafely.
            lastAlarmKey = null
            throw e1
        }
    }

    /**
     * Runs a redraw pass, recording the day it ran on. Returns whether any widget is still
     * live after the pass.
     */
    @JvmStatic
    fun refreshForDay(context: Context, forceRedraw: Boolean): Boolean {
        // Gives the render task and its liveness answer placement data no older than 15 minutes.
        refreshPlacementCache(context)
        val prefs = context.getSharedPreferences(MINUTE_TICKER_PREFS_NAME, Context.MODE_PRIVATE)
        val today = currentDayStamp()
        // A missing stamp, as on first run or after cleared data, counts as a new day.
        val dateReady = prefs.getString(KEY_LAST_DAY, null) == today
        if (!dateReady) {
            // apply() updates the in-memory preferences at once and writes to disk later, so a
            // second pass on the same day sees dateReady true. The stamp is stored before
            // rendering, so only the first pass of a day hands true as the day-change argument,
            // even if that pass fails.
            prefs.edit().putString(KEY_LAST_DAY, today).apply()
        }

        // The render task reports liveness by writing this holder's element, which starts false.
        val stillLive = Ref.BooleanRef()
        // The arguments are the liveness holder, whether this is the first pass of the day, and
        // the caller's force flag.
        WidgetRefresher2.runInBatch(WidgetRenderTask(context, stillLive, !dateReady, forceRedraw))
        // Returns what the task wrote before runInBatch returned, or false if nothing wrote it.
        return stillLive.element
    }

    /** At most one unforced pass per wall-clock minute; returns null when the pass was skipped. */
    @JvmStatic
    fun refreshThrottled(context: Context, forceRedraw: Boolean): Boolean? {
        // Minutes since the epoch. Example: 125,000 ms and 179,999 ms both give minute 2, so the
        // second unforced call is skipped; 180,000 ms gives 3 and runs.
        val minute = System.currentTimeMillis() / 60_000L
        // The initial Long.MIN_VALUE never equals a real minute, so the first call always runs.
        if (!forceRedraw && lastRefreshMinute == minute) {
            return null
        }
        val stillLive = refreshForDay(context, forceRedraw)
        // Stored after every pass, forced or not, so a forced pass also suppresses the next
        // unforced one in the same minute.
        lastRefreshMinute = minute
        return stillLive
    }

    /**
     * Any RuntimeException from AlarmManager is logged and swallowed, so callers keep running
     * after a failed cancel.
     */
    @JvmStatic
    fun cancelMinuteAlarm(context: Context) {
        // Cleared before cancelling, so even if the cancel call fails the next armAlarm will not
        // skip on a stale key.
        lastAlarmKey = null
        try {
            val am = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // The intent must match armAlarm's in component and action, with request code 0, for
            // the cancel to find the alarm. Extras play no part in that match.
            val intent = Intent(context, TickReceiver::class.java)
            intent.action = ACTION_MINUTE_TICK
            // With FLAG_UPDATE_CURRENT, getBroadcast returns the existing matching PendingIntent
            // or makes one, and cancel removes any alarm set with it.
            am.cancel(
                PendingIntent.getBroadcast(
                    context, 0,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                ),
            )
        } catch (e1: RuntimeException) {
            Log.w(MINUTE_TICKER_TAG, "Could not cancel minute alarm", e1)
        }
    }

    /** The screen, tick and battery receiver of this process, once registered. */
    @Volatile
    private var screenReceiver: ScreenEventReceiver? = null

    /** Registers the screen/tick receiver (mode 0) once per process; failures are logged. */
    fun registerScreenReceiver(context: Context) {
        // This unsynchronised check reads the volatile field as a fast path. The second check
        // inside the lock keeps two threads from registering two receivers.
        if (screenReceiver != null) return
        synchronized(this) {
            if (screenReceiver != null) return
            // Registering on the application context keeps the receiver for the life of the
            // process rather than the life of a caller's component.
            val appContext = context.applicationContext
            val receiver = ScreenEventReceiver(appContext, 0)
            val filter = IntentFilter().apply {
                addAction(Intent.ACTION_TIME_TICK)
                addAction(Intent.ACTION_SCREEN_ON)
                addAction(Intent.ACTION_SCREEN_OFF)
                addAction(Intent.ACTION_USER_PRESENT)
                addAction(Intent.ACTION_DREAMING_STOPPED)
                // ACTION_BATTERY_CHANGED is sticky, so registration also hands the current battery
                // state to the receiver straight away.
                addAction(Intent.ACTION_BATTERY_CHANGED)
            }
            try {
                // screenReceiver is set only after registration succeeds, so after a failure the
                // next armAlarm tries again.
                appContext.registerReceiver(receiver, filter)
                screenReceiver = receiver
            } catch (e1: RuntimeException) {
                Log.w(MINUTE_TICKER_TAG, "Could not watch the screen", e1)
            }
        }
    }

    /**
     * Whether the tick alarm is set. Null when no ticked kind is placed, so no alarm is wanted;
     * requireLive re-queries placement first when the cache is stale.
     */
    @JvmStatic
    fun isAlarmScheduled(context: Context, requireLive: Boolean): Boolean? {
        // requireLive only triggers the staleness check. The cache is re-queried only when it is
        // empty or older than 15 minutes.
        if (requireLive) refreshPlacementCache(context)
        // Any placed registered kind, minute or date-only, means an alarm is wanted.
        if (widgetDescriptorList.none { isWidgetPlaced(context, it.providerClass, forceRefresh = false) }) return null
        val intent = Intent(context, TickReceiver::class.java).setAction(ACTION_MINUTE_TICK)
        // FLAG_NO_CREATE returns null instead of creating a PendingIntent, so the check itself
        // creates none. The intent and request code match armAlarm's.
        return PendingIntent.getBroadcast(
            context, 0, intent,
            PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE,
        ) != null
    }

    /** Plans the alarm again from scratch, forgetting the last schedule. */
    @JvmStatic
    fun scheduleFallback(context: Context) {
        // Without this reset, a plan identical to the last one would return at the key check and
        // never reach AlarmManager.
        lastAlarmKey = null
        // From the main thread this queues a task on the worker thread; otherwise it plans inline.
        rearmAlarm(context.applicationContext)
    }

    /** Power or battery state changed: redraws the placed battery kinds. */
    @JvmStatic
    fun onPowerStateChanged(context: Context) {
        // Makes the cached placement used below no older than 15 minutes.
        refreshPlacementCache(context)
        WidgetRefresher2.runInBatch {
            for (registration in widgetDescriptorList) {
                // Kinds are filtered by class name before placement is checked, so non-battery
                // kinds cost no lookup.
                if (registration.providerClass.name !in batteryWidgetNames) continue
                if (!isWidgetPlaced(context, registration.providerClass, forceRefresh = false)) continue
                try {
                    // Renders run in widgetDescriptorList order. Each has its own try, so one
                    // failing widget does not stop the rest.
                    registration.render.invoke(context)
                } catch (e1: Exception) {
                    Log.w(MINUTE_TICKER_TAG, "Render failed for " + registration.providerClass.simpleName, e1)
                }
            }
        }
    }

    /**
     * Gives a four-digit year and two-digit month and day joined by hyphens. Locale.US keeps ASCII
     * digits whatever the user's locale, and the default time zone makes the stamp change at local
     * midnight. A new formatter is built per call because SimpleDateFormat is not thread-safe.
     */
    private fun currentDayStamp(): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())

    /** Re-queries every kind's placement when the cache is empty or older than 15 minutes. */
    fun refreshPlacementCache(context: Context) {
        // Example: with the last re-query at 1,000,000 ms, a call at 1,899,999 ms sees a gap of
        // 899,999 and does nothing. At 1,900,000 ms the gap reaches 900,000 and every kind is
        // queried again.
        val now = SystemClock.elapsedRealtime()
        if (enabledCache.isEmpty() || now - lastRefreshMillis >= REFRESH_INTERVAL_MILLIS) {
            // Set before the queries, so a concurrent caller arriving during them sees a fresh
            // time and skips.
            lastRefreshMillis = now
            // Each registration is asked of AppWidgetManager directly. The answers overwrite the
            // cache, including entries written by onWidgetStateChanged.
            widgetDescriptorList.forEach { isWidgetPlaced(context, it.providerClass, forceRefresh = true) }
        }
    }

    /**
     * Whether instances of [providerClass] are placed. Uses the cache unless [forceRefresh];
     * on a lookup failure the last known answer (or false) is kept.
     */
    @JvmStatic
    fun isWidgetPlaced(context: Context, providerClass: Class<*>, forceRefresh: Boolean): Boolean {
        // Kinds in StudioWidgetManager.widgetClasses count as not placed when hasInfoCategory is
        // false for their name. That answer is returned before the cache is read and is never
        // stored.
        if (StudioWidgetManager.widgetClasses.contains(providerClass) &&
            !StudioWidgetManager.hasInfoCategory(context, providerClass.name)
        ) {
            return false
        }
        if (!forceRefresh) {
            // A cached false is returned just like a cached true; only a missing entry falls
            // through to the lookup.
            enabledCache[providerClass.name]?.let { return it }
        }
        val placed = try {
            // These are the IDs of all instances of this provider, and an empty array means none
            // are placed.
            val ids = AppWidgetManager.getInstance(context).getAppWidgetIds(ComponentName(context, providerClass))
            ids.isNotEmpty()
        } catch (e1: Exception) {
            Log.w(MINUTE_TICKER_TAG, "Could not inspect " + providerClass.simpleName, e1)
            // On failure the last answer is kept, or false for a kind never seen. It is written
            // back below, so a first failure caches false until the next forced query.
            enabledCache[providerClass.name] ?: false
        }
        enabledCache[providerClass.name] = placed
        return placed
    }

    /**
     * Answers whether any clock kind is placed, trusting cached answers first and asking
     * AppWidgetManager only about clock kinds with no cached answer.
     */
    @JvmStatic
    fun hasActiveClockWidget(context: Context): Boolean {
        // A clock dependency reported by StudioWidgetManager counts as an active clock without
        // consulting the cache.
        if (StudioWidgetManager.hasDependency(context, "clock")) return true
        // The clock kinds are taken from the registry's provider group keyed "Clock". A missing
        // group or widget list gives an empty list and so a false result.
        val clocks = ((WidgetInfoRegistry.getProviderList() as List<SelectionEvent>).firstOrNull { it.key == "Clock" }?.widgets as List<WidgetInfo>?) ?: emptyList()
        var pendingProbe = false
        for (info in clocks) {
            // The first pass reads only the cache: a cached true ends the search and a cached
            // false is skipped.
            when (enabledCache[info.providerClass.name]) {
                true -> return true
                // Records that at least one clock kind has never been answered.
                null -> pendingProbe = true
                else -> {}
            }
        }
        // Kinds with no cached answer are probed once against the launcher.
        return pendingProbe && clocks.any {
            // This second pass runs only when some entry was missing. Cached trues still count,
            // and each missing kind is queried with forceRefresh, which stores the answer.
            // Example: for three clocks cached as false, missing and false, only the second is
            // queried.
            enabledCache[it.providerClass.name] == true ||
                (enabledCache[it.providerClass.name] == null &&
                    isWidgetPlaced(context, it.providerClass, forceRefresh = true))
        }
    }

    /** Broadcasts after which the clock must be redrawn and the alarm re-planned. */
    @JvmStatic
    fun isTimeChangeAction(action: String?): Boolean =
        action in arrayOf(
            Intent.ACTION_BOOT_COMPLETED, Intent.ACTION_MY_PACKAGE_REPLACED,
            Intent.ACTION_TIME_CHANGED, Intent.ACTION_TIMEZONE_CHANGED,
            Intent.ACTION_DATE_CHANGED, Intent.ACTION_USER_UNLOCKED,
            AlarmManager.ACTION_SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED,
        )

    /**
     * The action set on every tick intent. armAlarm, cancelMinuteAlarm and isAlarmScheduled all
     * use it, so their PendingIntents match.
     */
    private const val ACTION_MINUTE_TICK = "com.cyvinix.one4widgets.MINUTE_TICK"
    private const val MINUTE_TICKER_TAG = "MinuteTicker"
    /**
     * The preferences file holding the last day stamp, read by onTick and refreshForDay.
     */
    private const val MINUTE_TICKER_PREFS_NAME = "minute_ticker"
    /**
     * Holds the currentDayStamp value of the last pass refreshForDay ran.
     */
    private const val KEY_LAST_DAY = "last_day"

    /**
     * armAlarmSafely sets this from false to true before it queues a task on the worker thread.
     */
    @JvmField
    val refreshQueued = AtomicBoolean(false)

    /** Identity of the last alarm scheduled, or null when none is known to be set. */
    @Volatile
    private var lastAlarmKey: String? = null
}
