/*
 * Refreshes one family of home screen widgets for a given Context, with the family chosen by an
 * integer kind. All 30 shared instances are one-argument Kotlin functions that differ only in
 * kind, from 0 to 29. When invoked, an instance casts its argument to Context, calls the matching
 * updater or renderer routine, and returns Unit. Holding these instances lets other code pass a
 * refresh step around as a plain Function1 without a class per widget type.
 */
package app.widget3;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import app.widget.render.TimeStripWidgetUpdater;
import app.widget.render.WidgetRenderer;
import app.widget.render.WidgetRenderer3;
import app.widget.render.WidgetRenderer4;
import app.widget.render.Renderer4Faces;
import app.widget.render.WidgetRenderer5;
import app.widget.render.WidgetUpdater;
import app.widget.render.WidgetUpdater2;
import app.widget.render.WidgetUpdater3;
import app.widget.ui.Util;

import com.cyvinix.one4widgets.widgets.ActiveRingWidget;
import com.cyvinix.one4widgets.widgets.CaloriesRingWidget;
import com.cyvinix.one4widgets.widgets.DateStripWidget;
import com.cyvinix.one4widgets.widgets.DayDateStripWidget;
import com.cyvinix.one4widgets.widgets.MacMusicWidget;
import com.cyvinix.one4widgets.widgets.NowPlayingWidget;
import com.cyvinix.one4widgets.widgets.SleepRingWidget;
import com.cyvinix.one4widgets.widgets.StepsBarWidget;
import com.cyvinix.one4widgets.widgets.WaterRingWidget;
import com.cyvinix.one4widgets.widgets.WeekdayStripWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Extends Kotlin's Lambda with an arity and implements Function1, so each instance can be stored
 * or passed wherever a Kotlin (Context) -> Unit function is expected.
 */
public final class WidgetUpdateAction extends Lambda implements Function1 {
    /**
     * The first argument is the arity, and 1 matches the single Context parameter of invoke; the
     * second is the kind that invoke switches on.
     */
    public static final WidgetUpdateAction caloriesRingUpdate = new WidgetUpdateAction(1, 0);
    public static final WidgetUpdateAction waterRingUpdate = new WidgetUpdateAction(1, 1);
    public static final WidgetUpdateAction activeRingUpdate = new WidgetUpdateAction(1, 2);
    public static final WidgetUpdateAction sleepRingUpdate = new WidgetUpdateAction(1, 3);
    public static final WidgetUpdateAction stepsBarUpdate = new WidgetUpdateAction(1, 4);
    public static final WidgetUpdateAction musicWheelUpdate = new WidgetUpdateAction(1, 5);
    public static final WidgetUpdateAction musicCardUpdate = new WidgetUpdateAction(1, 6);
    public static final WidgetUpdateAction nowPlayingUpdate = new WidgetUpdateAction(1, 7);
    public static final WidgetUpdateAction macClockUpdate = new WidgetUpdateAction(1, 8);
    public static final WidgetUpdateAction nowPlayingFullUpdate = new WidgetUpdateAction(1, 9);
    public static final WidgetUpdateAction ipodUpdate = new WidgetUpdateAction(1, 10);
    public static final WidgetUpdateAction macMusicUpdate = new WidgetUpdateAction(1, 11);
    public static final WidgetUpdateAction dateMiniUpdate = new WidgetUpdateAction(1, 12);
    public static final WidgetUpdateAction daySerifUpdate = new WidgetUpdateAction(1, 13);
    public static final WidgetUpdateAction dayMatrixUpdate = new WidgetUpdateAction(1, 14);
    public static final WidgetUpdateAction weekViewUpdate = new WidgetUpdateAction(1, 15);
    public static final WidgetUpdateAction monthGridUpdate = new WidgetUpdateAction(1, 16);
    public static final WidgetUpdateAction calendarUpdate = new WidgetUpdateAction(1, 17);
    public static final WidgetUpdateAction quoteUpdate = new WidgetUpdateAction(1, 18);
    public static final WidgetUpdateAction orbitClockUpdate = new WidgetUpdateAction(1, 19);
    public static final WidgetUpdateAction affirmationUpdate = new WidgetUpdateAction(1, 20);
    public static final WidgetUpdateAction countdownUpdate = new WidgetUpdateAction(1, 21);
    public static final WidgetUpdateAction posterDateUpdate = new WidgetUpdateAction(1, 22);
    public static final WidgetUpdateAction boldDateUpdate = new WidgetUpdateAction(1, 23);
    public static final WidgetUpdateAction weekdayStripUpdate = new WidgetUpdateAction(1, 24);
    public static final WidgetUpdateAction dateStripUpdate = new WidgetUpdateAction(1, 25);
    public static final WidgetUpdateAction dayDateStripUpdate = new WidgetUpdateAction(1, 26);
    public static final WidgetUpdateAction digitalClockUpdate = new WidgetUpdateAction(1, 27);
    public static final WidgetUpdateAction flipClockUpdate = new WidgetUpdateAction(1, 28);
    public static final WidgetUpdateAction lcdClockUpdate = new WidgetUpdateAction(1, 29);

    /**
     * Selects the switch branch in invoke; 0 to 28 map to their own cases, and 29 or any other
     * value reaches the default LCD clock branch.
     */
    public final int kind;

    /**
     * The arity goes to the Lambda base class, and the kind is the only state each instance keeps,
     * so the shared instances can be reused freely.
     */
    public WidgetUpdateAction(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        // Every branch returns Unit, matching the Unit result Kotlin expects from a (Context) ->
        // Unit function.
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                // Each branch casts the argument to Context, so a non-Context argument throws
                // ClassCastException before any widget is touched.
                Context it = (Context) obj;
                // Kinds 0 to 4 share the generic updater and differ only in the provider class
                // passed, so one routine refreshes each ring or bar widget type.
                WidgetUpdater.updateAllWidgets(it, CaloriesRingWidget.class);
                return unit;
            case 1:
                Context it2 = (Context) obj;
                WidgetUpdater.updateAllWidgets(it2, WaterRingWidget.class);
                return unit;
            case 2:
                Context it3 = (Context) obj;
                WidgetUpdater.updateAllWidgets(it3, ActiveRingWidget.class);
                return unit;
            case 3:
                Context it4 = (Context) obj;
                WidgetUpdater.updateAllWidgets(it4, SleepRingWidget.class);
                return unit;
            case 4:
                Context it5 = (Context) obj;
                WidgetUpdater.updateAllWidgets(it5, StepsBarWidget.class);
                return unit;
            case 5:
                Context it6 = (Context) obj;
                WidgetUpdater3.updateAllMusicWheelWidgets(it6);
                return unit;
            case 6:
                Context it7 = (Context) obj;
                WidgetUpdater3.updateAllMusicCardWidgets(it7);
                return unit;
            case 7:
                Context it8 = (Context) obj;
                // Unlike most kinds, the now-playing case gets the manager and the ids itself and
                // updates each id in turn; an empty id array updates nothing.
                AppWidgetManager manager = AppWidgetManager.getInstance(it8);
                Class clazz = NowPlayingWidget.class;
                int[] widgetIds = Util.getWidgetIds(it8, clazz, manager);
                for (int widgetId : widgetIds) {
                    WidgetUpdater3.updateNowPlayingWidget(it8, manager, widgetId);
                }
                return unit;
            case 8:
                Context it9 = (Context) obj;
                WidgetUpdater3.updateAllMacClockWidgets(it9);
                return unit;
            case 9:
                Context it10 = (Context) obj;
                WidgetUpdater3.updateAllNowPlayingFullWidgets(it10);
                return unit;
            case 10:
                Context it11 = (Context) obj;
                WidgetUpdater3.updateAllIpodWidgets(it11);
                return unit;
            case 11:
                Context it12 = (Context) obj;
                // The Mac music case uses the same per-id loop as kind 7, with its own provider
                // class and update routine.
                AppWidgetManager manager2 = AppWidgetManager.getInstance(it12);
                Class clazz2 = MacMusicWidget.class;
                int[] intArray = Util.getWidgetIds(it12, clazz2, manager2);
                for (int widgetId : intArray) {
                    WidgetUpdater3.updateMacMusicWidget(it12, manager2, widgetId);
                }
                return unit;
            case 12:
                Context it13 = (Context) obj;
                // Kinds 12 to 23 each hand the Context to a dedicated refresh routine, and that
                // routine alone finds and redraws its widgets.
                WidgetUpdater.updateDateMini(it13);
                return unit;
            case 13:
                Context it14 = (Context) obj;
                WidgetUpdater.updateDaySerif(it14);
                return unit;
            case 14:
                Context it15 = (Context) obj;
                WidgetUpdater.refreshDayMatrix(it15);
                return unit;
            case 15:
                Context it16 = (Context) obj;
                WidgetUpdater2.refreshWeekViewWidgets(it16);
                return unit;
            case 16:
                Context it17 = (Context) obj;
                WidgetRenderer5.refreshMonthGridWidgets(it17);
                return unit;
            case 17:
                Context it18 = (Context) obj;
                WidgetRenderer3.updateCalendarWidgets(it18);
                return unit;
            case 18:
                Context it19 = (Context) obj;
                // The quote and poster date kinds call through WidgetRenderer.INSTANCE, a
                // singleton object, where the other routines are called as static methods.
                WidgetRenderer.INSTANCE.updateQuoteWidgets(it19);
                return unit;
            case 19:
                Context it20 = (Context) obj;
                WidgetUpdater3.updateAllOrbitClockWidgets(it20);
                return unit;
            case 20:
                Context it21 = (Context) obj;
                Renderer4Faces.updateAffirmationWidgets(it21);
                return unit;
            case 21:
                Context it22 = (Context) obj;
                WidgetUpdater.refreshCountdown(it22);
                return unit;
            case 22:
                Context it23 = (Context) obj;
                WidgetRenderer.INSTANCE.updatePosterDateWidgets(it23);
                return unit;
            case 23:
                Context it24 = (Context) obj;
                WidgetRenderer3.updateBoldDateWidgets(it24);
                return unit;
            case 24:
                Context it25 = (Context) obj;
                // Kinds 24 to 26 share one strip updater; only the provider class and the pattern
                // string differ: "EEE", "d MMM" and "EEE d".
                TimeStripWidgetUpdater.updateAllWidgets(it25, WeekdayStripWidget.class, "EEE");
                return unit;
            case 25:
                Context it26 = (Context) obj;
                TimeStripWidgetUpdater.updateAllWidgets(it26, DateStripWidget.class, "d MMM");
                return unit;
            case 26:
                Context it27 = (Context) obj;
                TimeStripWidgetUpdater.updateAllWidgets(it27, DayDateStripWidget.class, "EEE d");
                return unit;
            case 27:
                Context it28 = (Context) obj;
                WidgetUpdater.refreshDigitalClock(it28);
                return unit;
            case 28:
                Context it29 = (Context) obj;
                WidgetUpdater.refreshFlipClock(it29);
                return unit;
            // Catches kind 29 and any kind outside 0 to 28, so an unexpected kind still refreshes
            // the LCD clock widgets instead of doing nothing.
            default:
                Context it30 = (Context) obj;
                WidgetUpdater3.updateAllLcdClockWidgets(it30);
                return unit;
        }
    }
}
