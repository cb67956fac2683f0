/*
 * Builds the Intent that a widget tap should launch for a given widget id, using the provider
 * class from AppWidgetManager, the stored tap settings and the TileIntents tables.
 * resolveTapIntent tries a fixed series of fallbacks and returns the first one that yields an
 * intent. resolveTapAction supplies the package-launch step and gives way to a tile setting when
 * both are present.
 */
package app.widget3;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import app.widget.action.PaintFactory;

import com.cyvinix.one4widgets.MainActivity;

import java.util.Map;
import java.util.Set;

public abstract class WidgetIntents {
    public static final int NONE;

    static {
        NONE = 0;
        kotlin.collections.SetsKt.setOf(new String[]{"ActiveTimeWidget", "AgendaWidget", "AgendaXlWidget", "AmPmClockWidget", "BatteryEstimatePillWidget", "BigClockWidget", "CalendarMonthWidget", "CaloriesWidget", "CapsuleBatteryWidget", "CapsuleClockWidget", "CapsuleDayWidget", "CapsulePlayerWidget", "CapsuleStepsWidget", "CapsuleWeatherWidget", "CapsuleWeekWidget", "CircleBatteryWidget", "CircleClockWidget", "CircleDaylightWidget", "CircleMoonWidget", "CircleWeatherWidget", "ClockWeatherXlWidget", "CurrencyWidget", "DailyActivityWidget", "DatePillWidget", "BatteryDayWidget", "ChargeCardWidget", "DateAgendaWidget", "DayTimelineWidget", "DeviceInfoWidget", "DialClockWidget", "FeelsLikeWidget", "NextUpWidget", "RainHoursWidget", "SleepCountdownWidget", "TomorrowWidget", "WindRoseWidget", "ZoneBarWidget", "DialMonthWidget", "DialWeatherWidget", "FlipDateWidget", "StorageCardWidget", "TodayTrioWidget", "GameboyClockWidget", "GoalCardWidget", "TempDialWidget", "GlassComboWidget", "GreetingCardWidget", "HeartRateWidget", "HourlyForecastWidget", "HydrationWidget", "IpodWidget", "MacBatteryWidget", "MacClockWidget", "MacMusicWidget", "MacWeatherWidget", "MultiStackWidget", "MusicPillWidget", "NextEventPillWidget", "PosterDateWidget", "QuoteCardWidget", "QuoteXlWidget", "RamPillWidget", "RamRingWidget", "SleepTrackerWidget", "SplitClockWeatherWidget", "StepsPillWidget", "StoragePillWidget", "StorageRingWidget", "SystemDashboardWidget", "TimeWeatherBarWidget", "UvIndexWidget", "WeatherPanelWidget", "YearProgressWidget", "YearProgressXlWidget", "TimeStripWidget", "TimeSecStripWidget", "WeekdayStripWidget", "DateStripWidget", "DayDateStripWidget", "Time12StripWidget", "WeatherWidget", "WideClockWidget", "WideClockDateWidget", "AffirmationWidget", "AnalogClockWidget", "AnalogSwissWidget", "BatteryBarWidget", "BatteryMiniWidget", "BatteryPanelWidget", "BatteryTowerWidget", "BatteryWidget", "CalendarWidget", "ChargingTimerWidget", "ClockDateWidget", "ClockMiniWidget", "CountdownWidget", "DateMiniWidget", "DayMatrixWidget", "DaySerifWidget", "DigitalClockWidget", "FlipClockWidget", "ForecastWidget", "LargeDayWidget", "LcdClockWidget", "LcdStackWidget", "LcdWideWidget", "MonthGridWidget", "NowPlayingWidget", "OrbitClockWidget", "QuoteWidget", "RomanClockWidget", "StepCounterWidget", "StepsMatrixWidget", "TextTimeWidget", "TypeStackWidget", "WeatherCircleWidget", "WeatherTypeWidget", "WeekViewWidget", "WindHumidityWidget", "WorldClockWidget", "BoldTimeWidget", "BoldWeatherWidget", "BoldDateWidget", "BentoClockWidget", "BentoBoardWidget", "StandbyClockWidget", "DotClockWidget", "GaugeBatteryWidget", "PulseCardWidget", "DistanceCardWidget", "SleepCardWidget", "DailyRingsWidget", "WeekProgressWidget", "AlarmNextWidget", "SunTimesWidget", "AirQualityWidget", "BatteryTimeWidget", "NowPlayingFullWidget", "SplitFlapWidget", "TerminalWidget", "MoonPhaseWidget", "YearDotsWidget", "ArcBatteryWidget", "ArcStepsWidget", "ArcStorageWidget", "ArcRamWidget", "ArcHumidityWidget", "ArcDayWidget", "NixieClockWidget", "BinaryClockWidget", "TickRingWidget", "SunPathWidget", "SeasonRingWidget", "MonthBarWidget", "TempRangeWidget", "WindGaugeWidget", "AqiScaleWidget", "HourlyBarsWidget", "ForecastBarsWidget", "CaloriesRingWidget", "WaterRingWidget", "ActiveRingWidget", "SleepRingWidget", "StepsBarWidget", "TodayBarWidget", "QuarterRingWidget", "WeekDotsWidget", "UptimeWidget", "SysDuoWidget", "FocusRingWidget", "HabitRingWidget", "QuoteMarkWidget", "StackedTimeWidget", "HourRingWidget", "DayCardWidget", "WeekStripWidget", "WeatherPosterWidget", "WeatherNowWidget", "TypeDateWidget", "MinuteGridWidget", "BigBatteryWidget", "TempCurveWidget", "OffsetClockWidget", "DayMeterWidget", "WeatherStampWidget", "DateBandsWidget", "BatteryTileWidget", "TempTileWidget", "DayTileWidget", "ClockTileWidget", "CoverGlassWidget", "PaletteWidget", "SpectrumWidget", "WaveformWidget", "AlbumTintWidget", "TrackPosterWidget", "CoverFrameWidget", "SoundRingsWidget", "BeatGridWidget", "TrackTicketWidget", "RecordSleeveWidget", "RadioDialWidget", "CompactDiscWidget", "AuraPlayerWidget", "MusicColumnWidget", "MusicClockWidget", "InstantPrintWidget"});
    }

    public static final Intent resolveTapIntent(final Context context, final int n) {
        weatherCheck: {
            // For id 2147483640 both provider lookups are skipped, so only the stored tap action
            // and the MainActivity fallback can apply.
            if (n != 2147483640) {
                try {
                    final AppWidgetManager instance = AppWidgetManager.getInstance(context);
                    final AppWidgetProviderInfo appWidgetInfo = instance.getAppWidgetInfo(n);
                    // Each missing piece breaks out of the labelled block, which skips only the
                    // weather step and moves on to the tile lookup.
                    if (appWidgetInfo == null) {
                        break weatherCheck;
                    }
                    final ComponentName provider = appWidgetInfo.provider;
                    if (provider == null) {
                        break weatherCheck;
                    }
                    final String className = provider.getClassName();
                    if (className == null) {
                        break weatherCheck;
                    }
                    // The lookup uses the simple class name: for a.b.WeatherWidget the text after
                    // the last dot, WeatherWidget, is checked, and a name with no dot is used
                    // whole.
                    if (!((Set) WidgetPresence.weatherWidgetClasses.getValue()).contains(kotlin.text.StringsKt.substringAfterLast(className, '.', className))) {
                        break weatherCheck;
                    }
                }
                catch (Exception ex) {
                    // Any failure in the provider lookup likewise skips only the weather step.
                    break weatherCheck;
                }
                // Without auto location, or when no fallback intent exists, a weather widget goes
                // on down the same path as any other widget.
                if (LocationHelper.isAutoLocation(context)) {
                    // The in-app weather screen is not in the tree: the weather app (or a web search) opens.
                    final Intent weather = TileIntents.getWeatherFallbackIntent(context);
                    if (weather != null) {
                        return weather;
                    }
                }
            }
        }
        // Stays null when the id is skipped, when the provider cannot be read, or when neither
        // table knows the class.
        TileType tileType = null;
        if (n != 2147483640) {
            try {
                final AppWidgetManager instance2 = AppWidgetManager.getInstance(context);
                final AppWidgetProviderInfo appWidgetInfo2 = instance2.getAppWidgetInfo(n);
                if (appWidgetInfo2 != null) {
                    final ComponentName provider2 = appWidgetInfo2.provider;
                    if (provider2 != null) {
                        final String className2 = provider2.getClassName();
                        if (className2 != null) {
                            final TileType tileType2 = (TileType) ((Map) TileIntents.widgetTiles).get(kotlin.text.StringsKt.substringAfterLast(className2, '.', className2));
                            // The simple name is tried in widgetTiles first; only when that misses
                            // is the full class name tried in lazyDefaultTiles.
                            tileType = tileType2 == null ? (TileType) ((Map) TileIntents.lazyDefaultTiles.getValue()).get(className2) : tileType2;
                        }
                    }
                }
            }
            catch (Exception ex2) {}
        }
        final String resolveTapAction = resolveTapAction(context, n, tileType);
        // An empty action, or a package that has no launch intent, falls through to the tile step
        // and then the default step.
        if (resolveTapAction.length() > 0) {
            final Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(resolveTapAction);
            if (launchIntentForPackage != null) {
                // NEW_TASK is set because starting an activity from a Context that is not an
                // activity requires it.
                launchIntentForPackage.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                return launchIntentForPackage;
            }
        }
        if (tileType != null) {
            final Intent tileIntent = TileIntents.getTileIntent(context, n, tileType);
            tileIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return tileIntent;
        }
        final Intent intent = new Intent(context, MainActivity.class);
        // Only this fallback adds CLEAR_TOP, which brings an existing MainActivity forward by
        // clearing the activities above it instead of stacking a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * Returns the stored tap action for widget n, or an empty string when none is stored or when
     * type also has a non-empty tile setting. For example, a stored package name together with a
     * non-empty tile setting yields an empty string, so resolveTapIntent skips the launch step and
     * opens the tile intent.
     */
    public static final String resolveTapAction(final Context context, final int n, final TileType type) {
        String s = "";
        String tapAction = PaintFactory.readString("tap_", n, context.getSharedPreferences("widget_config", Context.MODE_PRIVATE), "");
        if (tapAction == null) {
            // A null read becomes an empty string so the length checks here and in the caller need
            // no null test.
            tapAction = "";
        }
        String tileSetting = null;
        // With a null type no tile setting is read, so a stored tap action is returned unchanged.
        if (type != null) {
            tileSetting = TileIntents.getTileSetting(context, n, type);
        }
        if (tapAction.length() != 0 && tileSetting != null && tileSetting.length() != 0) {
            return s;
        }
        return tapAction;
    }
}
