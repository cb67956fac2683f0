/*
 * Packs thirty widget-refresh callbacks into one Function1 class. Each static constant fixes a
 * kind, and invoke maps that kind to one widget type and refreshes it using the Context it is
 * given. Most kinds hand a provider class to WidgetUpdater.updateAllWidgets. The big clock and the
 * mini clocks go through their own update methods, and the moon-phase and year-dots types are
 * refreshed id by id through AppWidgetManager. The constants hold no state beyond kind, so one
 * instance can be shared and invoked any number of times.
 */
package app.widget3;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import app.widget.render.WidgetRenderer3;
import app.widget.render.WidgetRenderer5;
import app.widget.render.WidgetUpdater;
import app.widget.render.WidgetUpdater2;

import com.google.android.gms.internal.ads.Xp;
import com.cyvinix.one4widgets.widgets.DateBandsWidget;
import com.cyvinix.one4widgets.widgets.DayCardWidget;
import com.cyvinix.one4widgets.widgets.DayMeterWidget;
import com.cyvinix.one4widgets.widgets.DayTimelineWidget;
import com.cyvinix.one4widgets.widgets.DialClockWidget;
import com.cyvinix.one4widgets.widgets.DialMonthWidget;
import com.cyvinix.one4widgets.widgets.FlipDateWidget;
import com.cyvinix.one4widgets.widgets.HourRingWidget;
import com.cyvinix.one4widgets.widgets.HourlyBarsWidget;
import com.cyvinix.one4widgets.widgets.MinuteGridWidget;
import com.cyvinix.one4widgets.widgets.MonthBarWidget;
import com.cyvinix.one4widgets.widgets.MoonPhaseWidget;
import com.cyvinix.one4widgets.widgets.NextUpWidget;
import com.cyvinix.one4widgets.widgets.NowPlayingMiniWidget;
import com.cyvinix.one4widgets.widgets.OffsetClockWidget;
import com.cyvinix.one4widgets.widgets.QuarterRingWidget;
import com.cyvinix.one4widgets.widgets.SeasonRingWidget;
import com.cyvinix.one4widgets.widgets.SleepCountdownWidget;
import com.cyvinix.one4widgets.widgets.SunPathWidget;
import com.cyvinix.one4widgets.widgets.SysDuoWidget;
import com.cyvinix.one4widgets.widgets.TodayBarWidget;
import com.cyvinix.one4widgets.widgets.TrackBarWidget;
import com.cyvinix.one4widgets.widgets.UptimeWidget;
import com.cyvinix.one4widgets.widgets.VinylWidget;
import com.cyvinix.one4widgets.widgets.WeatherStampWidget;
import com.cyvinix.one4widgets.widgets.WeekClockWidget;
import com.cyvinix.one4widgets.widgets.WeekDotsWidget;
import com.cyvinix.one4widgets.widgets.YearDotsWidget;

/**
 * Extends Lambda with arity 1 so each instance can be passed wherever a one-argument Kotlin
 * function is expected.
 */
public final class WidgetBroadcastAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final WidgetBroadcastAction WEEK_CLOCK;
    public static final WidgetBroadcastAction OFFSET_CLOCK;
    public static final WidgetBroadcastAction DAY_METER;
    public static final WidgetBroadcastAction DATE_BANDS;
    public static final WidgetBroadcastAction WEATHER_STAMP;
    public static final WidgetBroadcastAction HOUR_RING;
    public static final WidgetBroadcastAction MINUTE_GRID;
    public static final WidgetBroadcastAction SUN_PATH;
    public static final WidgetBroadcastAction HOURLY_BARS;
    public static final WidgetBroadcastAction BIG_CLOCK;
    public static final WidgetBroadcastAction TODAY_BAR;
    public static final WidgetBroadcastAction QUARTER_RING;
    public static final WidgetBroadcastAction UPTIME;
    public static final WidgetBroadcastAction VINYL;
    public static final WidgetBroadcastAction TRACK_BAR;
    public static final WidgetBroadcastAction NOW_PLAYING_MINI;
    public static final WidgetBroadcastAction SYS_DUO;
    public static final WidgetBroadcastAction MOON_PHASE;
    public static final WidgetBroadcastAction YEAR_DOTS;
    public static final WidgetBroadcastAction SEASON_RING;
    public static final WidgetBroadcastAction CLOCK_MINI;
    public static final WidgetBroadcastAction MONTH_BAR;
    public static final WidgetBroadcastAction WEEK_DOTS;
    public static final WidgetBroadcastAction DAY_CARD;
    public static final WidgetBroadcastAction FLIP_DATE;
    public static final WidgetBroadcastAction DIAL_CLOCK;
    public static final WidgetBroadcastAction DIAL_MONTH;
    public static final WidgetBroadcastAction SLEEP_COUNTDOWN;
    public static final WidgetBroadcastAction DAY_TIMELINE;
    public static final WidgetBroadcastAction NEXT_UP;

    /* Selects which widget type this instance refreshes. */
    public final int kind;

    static {
        // Kinds run from 0 to 29 with no gaps, one per constant. Each kind must equal the case
        // label for the widget its constant names. NEXT_UP (29) has no label of its own and relies
        // on the default branch.
        WEEK_CLOCK = new WidgetBroadcastAction(1, 0);
        OFFSET_CLOCK = new WidgetBroadcastAction(1, 1);
        DAY_METER = new WidgetBroadcastAction(1, 2);
        DATE_BANDS = new WidgetBroadcastAction(1, 3);
        WEATHER_STAMP = new WidgetBroadcastAction(1, 4);
        HOUR_RING = new WidgetBroadcastAction(1, 5);
        MINUTE_GRID = new WidgetBroadcastAction(1, 6);
        SUN_PATH = new WidgetBroadcastAction(1, 7);
        HOURLY_BARS = new WidgetBroadcastAction(1, 8);
        BIG_CLOCK = new WidgetBroadcastAction(1, 9);
        TODAY_BAR = new WidgetBroadcastAction(1, 10);
        QUARTER_RING = new WidgetBroadcastAction(1, 11);
        UPTIME = new WidgetBroadcastAction(1, 12);
        VINYL = new WidgetBroadcastAction(1, 13);
        TRACK_BAR = new WidgetBroadcastAction(1, 14);
        NOW_PLAYING_MINI = new WidgetBroadcastAction(1, 15);
        SYS_DUO = new WidgetBroadcastAction(1, 16);
        MOON_PHASE = new WidgetBroadcastAction(1, 17);
        YEAR_DOTS = new WidgetBroadcastAction(1, 18);
        SEASON_RING = new WidgetBroadcastAction(1, 19);
        CLOCK_MINI = new WidgetBroadcastAction(1, 20);
        MONTH_BAR = new WidgetBroadcastAction(1, 21);
        WEEK_DOTS = new WidgetBroadcastAction(1, 22);
        DAY_CARD = new WidgetBroadcastAction(1, 23);
        FLIP_DATE = new WidgetBroadcastAction(1, 24);
        DIAL_CLOCK = new WidgetBroadcastAction(1, 25);
        DIAL_MONTH = new WidgetBroadcastAction(1, 26);
        SLEEP_COUNTDOWN = new WidgetBroadcastAction(1, 27);
        DAY_TIMELINE = new WidgetBroadcastAction(1, 28);
        NEXT_UP = new WidgetBroadcastAction(1, 29);
    }

    /**
     * kind is not range-checked. Any value outside 0 to 28, negatives included, refreshes the
     * next-up widget through the default branch.
     */
    public WidgetBroadcastAction(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    /**
     * The argument must be a Context. Any other type fails the cast with a ClassCastException
     * before v8.k.f runs. Each case refreshes one widget type and returns the same kotlin.Unit.INSTANCE value,
     * so callers get nothing from the return value.
     */
    @Override
    public final Object invoke(Object obj) {
        // Every branch ends in break and reaches the single return at the end, so a new kind only
        // needs its case added before default.
        switch (this.kind) {
            case 0:
                // Kind 0 is reached from WEEK_CLOCK. A null argument throws at the null check
                // below, before any widget is touched.
                Context context = (Context) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "it");
                WidgetUpdater.updateAllWidgets(context, WeekClockWidget.class);
                break;
            // Cases 1 to 8 have the same shape as case 0. Only the provider class differs, and it
            // is the sole thing telling the updater which widget type to redraw.
            case 1:
                Context context2 = (Context) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context2, "it");
                WidgetUpdater.updateAllWidgets(context2, OffsetClockWidget.class);
                break;
            case 2:
                Context context3 = (Context) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context3, "it");
                WidgetUpdater.updateAllWidgets(context3, DayMeterWidget.class);
                break;
            case 3:
                Context context4 = (Context) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context4, "it");
                WidgetUpdater.updateAllWidgets(context4, DateBandsWidget.class);
                break;
            case 4:
                Context context5 = (Context) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context5, "it");
                // WEATHER_STAMP (kind 4) passes only the Context and the provider class, so this
                // refresh carries no weather values of its own.
                WidgetUpdater.updateAllWidgets(context5, WeatherStampWidget.class);
                break;
            case 5:
                Context context6 = (Context) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context6, "it");
                WidgetUpdater.updateAllWidgets(context6, HourRingWidget.class);
                break;
            case 6:
                Context context7 = (Context) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context7, "it");
                WidgetUpdater.updateAllWidgets(context7, MinuteGridWidget.class);
                break;
            case 7:
                Context context8 = (Context) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context8, "it");
                WidgetUpdater.updateAllWidgets(context8, SunPathWidget.class);
                break;
            case 8:
                Context context9 = (Context) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context9, "it");
                WidgetUpdater.updateAllWidgets(context9, HourlyBarsWidget.class);
                break;
            // This type is refreshed through WidgetRenderer3.updateBigClockWidgets, not
            // WidgetUpdater.updateAll with a provider class. Moving it to the generic path changes
            // which code draws it.
            case 9:
                Context context10 = (Context) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context10, "it");
                WidgetRenderer3.updateBigClockWidgets(context10);
                break;
            case 10:
                Context context11 = (Context) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context11, "it");
                WidgetUpdater.updateAllWidgets(context11, TodayBarWidget.class);
                break;
            case 11:
                Context context12 = (Context) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context12, "it");
                WidgetUpdater.updateAllWidgets(context12, QuarterRingWidget.class);
                break;
            case 12:
                Context context13 = (Context) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context13, "it");
                WidgetUpdater.updateAllWidgets(context13, UptimeWidget.class);
                break;
            case 13:
                Context context14 = (Context) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context14, "it");
                WidgetUpdater.updateAllWidgets(context14, VinylWidget.class);
                break;
            case 14:
                Context context15 = (Context) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context15, "it");
                WidgetUpdater.updateAllWidgets(context15, TrackBarWidget.class);
                break;
            // NOW_PLAYING_MINI (kind 15) has a provider class separate from VINYL and TRACK_BAR.
            // Each of the three needs its own constant and its own invocation to be refreshed.
            case 15:
                Context context16 = (Context) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context16, "it");
                WidgetUpdater.updateAllWidgets(context16, NowPlayingMiniWidget.class);
                break;
            case 16:
                Context context17 = (Context) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context17, "it");
                WidgetUpdater.updateAllWidgets(context17, SysDuoWidget.class);
                break;
            case 17:
                Context context18 = (Context) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context18, "it");
                // The renderer is read once from MoonPhaseWidget's static field and reused for
                // every id. This type does not go through updateAllWidgets.
                WidgetRenderer5 renderer = MoonPhaseWidget.renderer;
                // One AppWidgetManager is fetched up front and handed both to Xp.v and to each
                // per-id update.
                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context18);
                // Each int from Xp.v is passed as the id argument of updateWidget. If Xp.v yields
                // none, the loop body never runs and nothing is redrawn.
                for (int widgetId : Xp.v(context18, MoonPhaseWidget.class, appWidgetManager, "getAppWidgetIds(...)")) {
                    renderer.updateWidget(context18, appWidgetManager, widgetId);
                }
                break;
            // Same per-id loop as the moon phase case, but here the static
            // WidgetUpdater2.updateYearDots is called. No renderer instance is involved.
            case 18:
                Context context19 = (Context) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context19, "it");
                // As in kind 17, the manager is obtained once and reused for every id in the loop.
                AppWidgetManager appWidgetManager2 = AppWidgetManager.getInstance(context19);
                for (int widgetId2 : Xp.v(context19, YearDotsWidget.class, appWidgetManager2, "getAppWidgetIds(...)")) {
                    WidgetUpdater2.updateYearDots(context19, appWidgetManager2, widgetId2);
                }
                break;
            case 19:
                Context context20 = (Context) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context20, "it");
                WidgetUpdater.updateAllWidgets(context20, SeasonRingWidget.class);
                break;
            case 20:
                Context context21 = (Context) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context21, "it");
                // CLOCK_MINI (kind 20) calls updateMiniClocks, which takes no provider class.
                // Which widgets it covers is therefore decided inside that method, not here.
                WidgetUpdater.updateMiniClocks(context21);
                break;
            case 21:
                Context context22 = (Context) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context22, "it");
                WidgetUpdater.updateAllWidgets(context22, MonthBarWidget.class);
                break;
            case 22:
                Context context23 = (Context) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context23, "it");
                WidgetUpdater.updateAllWidgets(context23, WeekDotsWidget.class);
                break;
            case 23:
                Context context24 = (Context) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context24, "it");
                WidgetUpdater.updateAllWidgets(context24, DayCardWidget.class);
                break;
            // FLIP_DATE, DIAL_CLOCK and DIAL_MONTH (kinds 24 to 26) are plain provider-class
            // refreshes, like kind 0.
            case 24:
                Context context25 = (Context) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context25, "it");
                WidgetUpdater.updateAllWidgets(context25, FlipDateWidget.class);
                break;
            case 25:
                Context context26 = (Context) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context26, "it");
                WidgetUpdater.updateAllWidgets(context26, DialClockWidget.class);
                break;
            case 26:
                Context context27 = (Context) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context27, "it");
                WidgetUpdater.updateAllWidgets(context27, DialMonthWidget.class);
                break;
            case 27:
                Context context28 = (Context) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context28, "it");
                WidgetUpdater.updateAllWidgets(context28, SleepCountdownWidget.class);
                break;
            // DAY_TIMELINE (kind 28) is the last explicit case. Kind 29 and every unlisted value
            // fall through to default.
            case 28:
                Context context29 = (Context) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context29, "it");
                WidgetUpdater.updateAllWidgets(context29, DayTimelineWidget.class);
                break;
            default:
                // Reached by NEXT_UP (kind 29) and by any kind with no case. A widget added
                // without its own case would refresh the next-up widget instead, with no error.
                Context context30 = (Context) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context30, "it");
                WidgetUpdater.updateAllWidgets(context30, NextUpWidget.class);
                break;
        }
        // Any exception thrown by a refresh call propagates to the caller, since nothing in this
        // method catches it.
        return kotlin.Unit.INSTANCE;
    }
}
