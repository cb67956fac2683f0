/*
 * A Kotlin one-argument function that takes a Context and redraws every placed widget of one
 * provider kind, chosen by the fixed index each shared constant carries. invoke switches on that
 * index and casts the argument to Context. It then either hands the whole job to a bulk helper
 * that takes only the context (and sometimes the provider class), or looks up the AppWidgetManager
 * and the provider's widget ids itself and calls a per-id render method in a loop. Every branch
 * returns Unit, so callers get no result and learn nothing about how many widgets were drawn.
 */
package app.widget3;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import U6.StringResolverFunction;
import app.widget.render.WidgetProviderBase;
import app.widget.render.WidgetRenderer;
import app.widget.render.WidgetRenderer3;
import app.widget.render.WidgetRenderer4;
import app.widget.render.Renderer4Faces;
import app.widget.render.WidgetUpdater;
import app.widget.render.WidgetUpdater2;
import app.widget.render.WidgetUpdater3;
import app.widget.render.TimeStripWidgetUpdater;
import app.widget.ui.Util;

import com.google.android.gms.internal.ads.Xp;
import com.cyvinix.one4widgets.widgets.AlarmNextWidget;
import com.cyvinix.one4widgets.widgets.ArcDayWidget;
import com.cyvinix.one4widgets.widgets.BatteryBarWidget;
import com.cyvinix.one4widgets.widgets.BatteryEstimatePillWidget;
import com.cyvinix.one4widgets.widgets.BatteryTimeWidget;
import com.cyvinix.one4widgets.widgets.BillCardWidget;
import com.cyvinix.one4widgets.widgets.BinaryClockWidget;
import com.cyvinix.one4widgets.widgets.CapsuleBatteryWidget;
import com.cyvinix.one4widgets.widgets.ChargingTimerWidget;
import com.cyvinix.one4widgets.widgets.CircleBatteryWidget;
import com.cyvinix.one4widgets.widgets.CounterCardWidget;
import com.cyvinix.one4widgets.widgets.DayFocusWidget;
import com.cyvinix.one4widgets.widgets.DayTileWidget;
import com.cyvinix.one4widgets.widgets.DeviceInfoWidget;
import com.cyvinix.one4widgets.widgets.GreetingCardWidget;
import com.cyvinix.one4widgets.widgets.MacBatteryWidget;
import com.cyvinix.one4widgets.widgets.NixieClockWidget;
import com.cyvinix.one4widgets.widgets.NowPanelWidget;
import com.cyvinix.one4widgets.widgets.PhotoClockWidget;
import com.cyvinix.one4widgets.widgets.SplitFlapWidget;
import com.cyvinix.one4widgets.widgets.StackedTimeWidget;
import com.cyvinix.one4widgets.widgets.SunClockWidget;
import com.cyvinix.one4widgets.widgets.SunTimesWidget;
import com.cyvinix.one4widgets.widgets.SystemDashboardWidget;
import com.cyvinix.one4widgets.widgets.TerminalWidget;
import com.cyvinix.one4widgets.widgets.TickRingWidget;
import com.cyvinix.one4widgets.widgets.Time12StripWidget;
import com.cyvinix.one4widgets.widgets.TimeStripWidget;
import com.cyvinix.one4widgets.widgets.WeatherClockWidget;
import com.cyvinix.one4widgets.widgets.WeekProgressWidget;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class WidgetRefreshAction2 extends Lambda implements Function1 {
    /**
     * This value picks the switch branch in invoke. Values 0 through 28 each have their own case,
     * while 29 and any other value, including negatives, go to the default branch.
     */
    public final int index;
    /**
     * Each constant is built with arity 1 because invoke takes one argument, and its index equals
     * the case number it reaches; for example, TIME12_STRIP carries 11 and so lands in case 11
     * with the "h:mm a" argument. The constants are shared singletons with no mutable state, so
     * one instance can be handed to any number of callers.
     */
    public static final WidgetRefreshAction2 BATTERY_BAR = new WidgetRefreshAction2(1, 0);
    public static final WidgetRefreshAction2 CHARGING_TIMER = new WidgetRefreshAction2(1, 1);
    public static final WidgetRefreshAction2 CAPSULE_BATTERY = new WidgetRefreshAction2(1, 2);
    public static final WidgetRefreshAction2 CIRCLE_BATTERY = new WidgetRefreshAction2(1, 3);
    public static final WidgetRefreshAction2 MAC_BATTERY = new WidgetRefreshAction2(1, 4);
    public static final WidgetRefreshAction2 BATTERY_ESTIMATE_PILL = new WidgetRefreshAction2(1, 5);
    public static final WidgetRefreshAction2 DAY_TILE = new WidgetRefreshAction2(1, 6);
    public static final WidgetRefreshAction2 DEVICE_INFO = new WidgetRefreshAction2(1, 7);
    public static final WidgetRefreshAction2 SYSTEM_DASHBOARD = new WidgetRefreshAction2(1, 8);
    public static final WidgetRefreshAction2 GREETING_CARD = new WidgetRefreshAction2(1, 9);
    public static final WidgetRefreshAction2 TIME_STRIP = new WidgetRefreshAction2(1, 10);
    public static final WidgetRefreshAction2 TIME12_STRIP = new WidgetRefreshAction2(1, 11);
    public static final WidgetRefreshAction2 ALARM_NEXT = new WidgetRefreshAction2(1, 12);
    public static final WidgetRefreshAction2 BATTERY_TIME = new WidgetRefreshAction2(1, 13);
    public static final WidgetRefreshAction2 SUN_TIMES = new WidgetRefreshAction2(1, 14);
    public static final WidgetRefreshAction2 SPLIT_FLAP = new WidgetRefreshAction2(1, 15);
    public static final WidgetRefreshAction2 TERMINAL = new WidgetRefreshAction2(1, 16);
    public static final WidgetRefreshAction2 COUNTER_CARD = new WidgetRefreshAction2(1, 17);
    public static final WidgetRefreshAction2 PHOTO_CLOCK = new WidgetRefreshAction2(1, 18);
    public static final WidgetRefreshAction2 WEEK_PROGRESS = new WidgetRefreshAction2(1, 19);
    public static final WidgetRefreshAction2 ARC_DAY = new WidgetRefreshAction2(1, 20);
    public static final WidgetRefreshAction2 NIXIE_CLOCK = new WidgetRefreshAction2(1, 21);
    public static final WidgetRefreshAction2 BINARY_CLOCK = new WidgetRefreshAction2(1, 22);
    public static final WidgetRefreshAction2 TICK_RING = new WidgetRefreshAction2(1, 23);
    public static final WidgetRefreshAction2 STACKED_TIME = new WidgetRefreshAction2(1, 24);
    public static final WidgetRefreshAction2 NOW_PANEL = new WidgetRefreshAction2(1, 25);
    public static final WidgetRefreshAction2 WEATHER_CLOCK = new WidgetRefreshAction2(1, 26);
    public static final WidgetRefreshAction2 DAY_FOCUS = new WidgetRefreshAction2(1, 27);
    public static final WidgetRefreshAction2 BILL_CARD = new WidgetRefreshAction2(1, 28);
    public static final WidgetRefreshAction2 SUN_CLOCK = new WidgetRefreshAction2(1, 29);

    /**
     * The arity is passed up to kotlin's Lambda, which reports it as the function's parameter
     * count; every constant here passes 1 to match Function1.
     */
    public WidgetRefreshAction2(int arity, int index) {
        super(arity);
        this.index = index;
    }

    // Refreshes all widgets of the kind selected by index. The unused static
    // field reads make sure the widget classes are initialized first.
    @Override
    public final Object invoke(Object obj) {
        // Every branch returns this same Unit value, because Function1.invoke must return an
        // Object and this action produces nothing.
        Unit unit = Unit.INSTANCE;
        // One counter is shared by all cases. Each branch returns before another could run, so the
        // loop that does run always starts from 0.
        int i = 0;
        switch (this.index) {
            case 0:
                // A non-Context argument makes this cast throw ClassCastException before any
                // widget work begins; the same holds for the cast at the top of every case.
                Context it = (Context) obj;
                int stable = BatteryBarWidget.defaultValue;
                // Case 0 does no id lookup of its own; the renderer takes only the context and
                // finds the battery bar widgets itself.
                WidgetRenderer3.updateBatteryBarWidgets(it);
                return unit;
            case 1:
                Context it2 = (Context) obj;
                // This is the per-id pattern. One manager is fetched, the provider's ids are read
                // through it, and each id is rendered with that same manager. An empty id array
                // means the loop body never runs and nothing is drawn.
                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(it2);
                int[] widgetIds = Util.getWidgetIds(it2, ChargingTimerWidget.class, appWidgetManager);
                int length = widgetIds.length;
                while (i < length) {
                    // The ids are drawn one at a time in array order, each with a separate render
                    // call, so a throw on one id leaves the later ids unrefreshed.
                    WidgetRenderer3.renderChargingTimer(it2, appWidgetManager, widgetIds[i]);
                    i++;
                }
                return unit;
            case 2:
                Context it3 = (Context) obj;
                AppWidgetManager appWidgetManager2 = AppWidgetManager.getInstance(it3);
                int[] widgetIds2 = Util.getWidgetIds(it3, CapsuleBatteryWidget.class, appWidgetManager2);
                int length2 = widgetIds2.length;
                while (i < length2) {
                    WidgetRenderer3.renderCapsuleBattery(it3, appWidgetManager2, widgetIds2[i]);
                    i++;
                }
                return unit;
            case 3:
                Context it4 = (Context) obj;
                AppWidgetManager appWidgetManager3 = AppWidgetManager.getInstance(it4);
                int[] widgetIds3 = Util.getWidgetIds(it4, CircleBatteryWidget.class, appWidgetManager3);
                int length3 = widgetIds3.length;
                while (i < length3) {
                    WidgetRenderer3.renderCircleBattery(it4, appWidgetManager3, widgetIds3[i]);
                    i++;
                }
                return unit;
            case 4:
                Context it5 = (Context) obj;
                int stable5 = MacBatteryWidget.requestCode;
                AppWidgetManager appWidgetManager4 = AppWidgetManager.getInstance(it5);
                int[] widgetIds4 = Util.getWidgetIds(it5, MacBatteryWidget.class, appWidgetManager4);
                int length4 = widgetIds4.length;
                while (i < length4) {
                    // Unlike its neighbours in cases 1 to 5, the Mac-style battery is drawn
                    // through WidgetUpdater3, not WidgetRenderer3.
                    WidgetUpdater3.updateMacBatteryWidget(it5, appWidgetManager4, widgetIds4[i]);
                    i++;
                }
                return unit;
            case 5:
                Context it6 = (Context) obj;
                int stable6 = BatteryEstimatePillWidget.defaultValue;
                AppWidgetManager appWidgetManager5 = AppWidgetManager.getInstance(it6);
                int[] widgetIds5 = Util.getWidgetIds(it6, BatteryEstimatePillWidget.class, appWidgetManager5);
                int length5 = widgetIds5.length;
                while (i < length5) {
                    WidgetRenderer3.renderBatteryEstimatePill(it6, appWidgetManager5, widgetIds5[i]);
                    i++;
                }
                return unit;
            case 6:
                Context it7 = (Context) obj;
                // Here the helper takes the provider class and does the id lookup and the drawing
                // itself, so this branch has no loop.
                WidgetUpdater.updateAllWidgets(it7, DayTileWidget.class);
                return unit;
            case 7:
                Context it8 = (Context) obj;
                AppWidgetManager appWidgetManager6 = AppWidgetManager.getInstance(it8);
                int[] widgetIds6 = Util.getWidgetIds(it8, DeviceInfoWidget.class, appWidgetManager6);
                int length6 = widgetIds6.length;
                while (i < length6) {
                    WidgetUpdater.updateDeviceInfo(it8, appWidgetManager6, widgetIds6[i]);
                    i++;
                }
                return unit;
            case 8:
                Context it9 = (Context) obj;
                int stable9 = SystemDashboardWidget.DEFAULT_VALUE;
                AppWidgetManager appWidgetManager7 = AppWidgetManager.getInstance(it9);
                int[] widgetIds7 = Util.getWidgetIds(it9, SystemDashboardWidget.class, appWidgetManager7);
                int length7 = widgetIds7.length;
                while (i < length7) {
                    // The dashboard is drawn through the WidgetRenderer singleton, reached via
                    // INSTANCE rather than a static method.
                    WidgetRenderer.INSTANCE.drawSystemDashboardWidget(it9, appWidgetManager7, widgetIds7[i]);
                    i++;
                }
                return unit;
            case 9:
                Context it10 = (Context) obj;
                int stable10 = GreetingCardWidget.defaultValue;
                AppWidgetManager appWidgetManager8 = AppWidgetManager.getInstance(it10);
                int[] widgetIds8 = Util.getWidgetIds(it10, GreetingCardWidget.class, appWidgetManager8);
                int length8 = widgetIds8.length;
                while (i < length8) {
                    WidgetUpdater.updateGreetingCard(it10, appWidgetManager8, widgetIds8[i]);
                    i++;
                }
                return unit;
            case 10:
                Context it11 = (Context) obj;
                // Both strip widgets share this helper. The only difference from case 11 is the
                // third argument: null here, and the text "h:mm a" there.
                TimeStripWidgetUpdater.updateAllWidgets(it11, TimeStripWidget.class, null);
                return unit;
            case 11:
                Context it12 = (Context) obj;
                // In standard Java date-pattern syntax, "h:mm a" means a 1 to 12 hour, two-digit
                // minutes and an AM/PM marker.
                TimeStripWidgetUpdater.updateAllWidgets(it12, Time12StripWidget.class, "h:mm a");
                return unit;
            case 12:
                Context it13 = (Context) obj;
                // The flag is read into a local and never used; the alarm refresh that follows
                // takes only the context.
                AtomicBoolean receiverEnabled = AlarmNextWidget.receiverEnabled;
                Renderer4Faces.updateAlarmWidgets(it13);
                return unit;
            case 13:
                Context it14 = (Context) obj;
                int stable11 = BatteryTimeWidget.defaultValue;
                AppWidgetManager appWidgetManager9 = AppWidgetManager.getInstance(it14);
                // From this case on, ids are fetched with Xp.v, which gets the same context,
                // provider class and manager plus the label "getAppWidgetIds(...)". The array it
                // returns is looped over exactly like the Util.getWidgetIds results above.
                int[] widgetIds9 = Xp.v(it14, BatteryTimeWidget.class, appWidgetManager9, "getAppWidgetIds(...)");
                int length9 = widgetIds9.length;
                while (i < length9) {
                    WidgetRenderer3.renderBatteryTime(it14, appWidgetManager9, widgetIds9[i]);
                    i++;
                }
                return unit;
            case 14:
                Context it15 = (Context) obj;
                int stable12 = SunTimesWidget.DEFAULT_VALUE;
                // Sun-times widgets are refreshed as a set by the renderer singleton, with no
                // per-id loop here.
                WidgetRenderer.INSTANCE.updateSunTimesWidgets(it15);
                return unit;
            case 15:
                Context it16 = (Context) obj;
                // The bgIds array is read but not used; the split-flap drawing below gets only the
                // context, manager and id.
                int[] flapIds = SplitFlapWidget.bgIds;
                AppWidgetManager appWidgetManager10 = AppWidgetManager.getInstance(it16);
                int[] widgetIds10 = Xp.v(it16, SplitFlapWidget.class, appWidgetManager10, "getAppWidgetIds(...)");
                int length10 = widgetIds10.length;
                while (i < length10) {
                    WidgetRenderer.INSTANCE.drawSplitFlapWidget(it16, appWidgetManager10, widgetIds10[i]);
                    i++;
                }
                return unit;
            case 16:
                Context it17 = (Context) obj;
                int stable13 = TerminalWidget.DEFAULT_VALUE;
                AppWidgetManager appWidgetManager11 = AppWidgetManager.getInstance(it17);
                int[] widgetIds11 = Xp.v(it17, TerminalWidget.class, appWidgetManager11, "getAppWidgetIds(...)");
                int length11 = widgetIds11.length;
                while (i < length11) {
                    WidgetRenderer.INSTANCE.drawTerminalWidget(it17, appWidgetManager11, widgetIds11[i]);
                    i++;
                }
                return unit;
            case 17:
                Context it18 = (Context) obj;
                WidgetUpdater.updateAllWidgets(it18, CounterCardWidget.class);
                return unit;
            case 18:
                Context it19 = (Context) obj;
                AppWidgetManager appWidgetManager12 = AppWidgetManager.getInstance(it19);
                int[] widgetIds12 = Xp.v(it19, PhotoClockWidget.class, appWidgetManager12, "getAppWidgetIds(...)");
                int length12 = widgetIds12.length;
                while (i < length12) {
                    // Photo clocks go through WidgetUpdater3 for each id, the same helper class
                    // used for the Mac-style battery in case 4.
                    WidgetUpdater3.updatePhotoClockWidget(it19, appWidgetManager12, widgetIds12[i]);
                    i++;
                }
                return unit;
            case 19:
                Context it20 = (Context) obj;
                int stable16 = WeekProgressWidget.styleIndex;
                AppWidgetManager appWidgetManager13 = AppWidgetManager.getInstance(it20);
                int[] widgetIds13 = Xp.v(it20, WeekProgressWidget.class, appWidgetManager13, "getAppWidgetIds(...)");
                int length13 = widgetIds13.length;
                while (i < length13) {
                    // Week progress is the only kind drawn through WidgetUpdater2.
                    WidgetUpdater2.updateWeekProgress(it20, appWidgetManager13, widgetIds13[i]);
                    i++;
                }
                return unit;
            case 20:
                Context it21 = (Context) obj;
                int stable17 = ArcDayWidget.defaultValue;
                // Instead of a direct render call, this case builds one StringResolverFunction
                // from the context and the number 5 before the loop and reuses it for every
                // arc-day id.
                StringResolverFunction widgetRefreshAction3 = new StringResolverFunction(it21, 5);
                AppWidgetManager appWidgetManager14 = AppWidgetManager.getInstance(it21);
                int[] widgetIds14 = Xp.v(it21, ArcDayWidget.class, appWidgetManager14, "getAppWidgetIds(...)");
                int length14 = widgetIds14.length;
                while (i < length14) {
                    // The id is boxed with Integer.valueOf because the function's invoke takes an
                    // Object.
                    widgetRefreshAction3.invoke(Integer.valueOf(widgetIds14[i]));
                    i++;
                }
                return unit;
            case 21:
                Context it22 = (Context) obj;
                // Cases 21 to 28 all use the same bulk call, passing only their provider class, so
                // none of them fetches a manager or loops here.
                WidgetUpdater.updateAllWidgets(it22, NixieClockWidget.class);
                return unit;
            case 22:
                Context it23 = (Context) obj;
                int stable19 = BinaryClockWidget.DEFAULT_VALUE;
                WidgetUpdater.updateAllWidgets(it23, BinaryClockWidget.class);
                return unit;
            case 23:
                Context it24 = (Context) obj;
                int stable20 = TickRingWidget.DEFAULT_VALUE;
                WidgetUpdater.updateAllWidgets(it24, TickRingWidget.class);
                return unit;
            case 24:
                Context it25 = (Context) obj;
                int stable21 = StackedTimeWidget.revision;
                WidgetUpdater.updateAllWidgets(it25, StackedTimeWidget.class);
                return unit;
            case 25:
                Context it26 = (Context) obj;
                WidgetUpdater.updateAllWidgets(it26, NowPanelWidget.class);
                return unit;
            case 26:
                Context it27 = (Context) obj;
                int stable23 = WeatherClockWidget.styleIndex;
                WidgetUpdater.updateAllWidgets(it27, WeatherClockWidget.class);
                return unit;
            case 27:
                Context it28 = (Context) obj;
                WidgetUpdater.updateAllWidgets(it28, DayFocusWidget.class);
                return unit;
            case 28:
                Context it29 = (Context) obj;
                int stable25 = BillCardWidget.DEFAULT_VALUE;
                WidgetUpdater.updateAllWidgets(it29, BillCardWidget.class);
                return unit;
            // The default branch catches SUN_CLOCK (index 29) and also any index without its own
            // case. A new constant with index 30 would therefore refresh sun clocks unless a
            // matching case is added above this branch.
            default:
                Context it30 = (Context) obj;
                int stable26 = SunClockWidget.DEFAULT_VALUE;
                WidgetUpdater.updateAllWidgets(it30, SunClockWidget.class);
                return unit;
        }
    }
}
