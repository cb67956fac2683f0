/*
 * Packs thirty widget refresh callbacks into one Function1 class. Each static instance carries an
 * actionId, and invoke switches on it to redraw the placed widgets of one widget type for the
 * Context it receives, then returns Unit. Most branches hand the whole job to a renderer or
 * updater helper; branches 18, 22, 23 and 27 fetch the widget ids themselves and redraw them one
 * at a time, and branch 18 also advances each widget's stored face first. Instances hold only a
 * final id, so one constant can be invoked any number of times.
 */
package app.widget3;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import com.google.android.gms.internal.ads.Xp;
import app.widget.render.WidgetProviderBase;
import app.widget.render.WidgetRenderer;
import app.widget.render.WidgetRenderer3;
import app.widget.render.WidgetRenderer4;
import app.widget.render.Renderer4Faces;
import app.widget.render.WidgetRenderer5;
import app.widget.render.WidgetUpdater;
import app.widget.render.WidgetUpdater2;
import app.widget.render.WidgetUpdater3;
import app.widget.ui.Util;
import com.cyvinix.one4widgets.widgets.AnalogClockWidget;
import com.cyvinix.one4widgets.widgets.ArcBatteryWidget;
import com.cyvinix.one4widgets.widgets.BatteryMiniWidget;
import com.cyvinix.one4widgets.widgets.BatteryPanelWidget;
import com.cyvinix.one4widgets.widgets.BatteryTileWidget;
import com.cyvinix.one4widgets.widgets.BatteryTowerWidget;
import com.cyvinix.one4widgets.widgets.BatteryWidget;
import com.cyvinix.one4widgets.widgets.BentoBoardWidget;
import com.cyvinix.one4widgets.widgets.BentoClockWidget;
import com.cyvinix.one4widgets.widgets.BoldTimeWidget;
import com.cyvinix.one4widgets.widgets.ClockDateWidget;
import com.cyvinix.one4widgets.widgets.ClockTileWidget;
import com.cyvinix.one4widgets.widgets.ClockWeatherXlWidget;
import com.cyvinix.one4widgets.widgets.DatePillWidget;
import com.cyvinix.one4widgets.widgets.DotClockWidget;
import com.cyvinix.one4widgets.widgets.GaugeBatteryWidget;
import com.cyvinix.one4widgets.widgets.GlassComboWidget;
import com.cyvinix.one4widgets.widgets.LargeDayWidget;
import com.cyvinix.one4widgets.widgets.LcdStackWidget;
import com.cyvinix.one4widgets.widgets.LcdWideWidget;
import com.cyvinix.one4widgets.widgets.MultiStackWidget;
import com.cyvinix.one4widgets.widgets.SplitClockWeatherWidget;
import com.cyvinix.one4widgets.widgets.StackWidget;
import com.cyvinix.one4widgets.widgets.StandbyClockWidget;
import com.cyvinix.one4widgets.widgets.TextTimeWidget;
import com.cyvinix.one4widgets.widgets.TimeWeatherBarWidget;
import com.cyvinix.one4widgets.widgets.TypeStackWidget;
import com.cyvinix.one4widgets.widgets.WideClockDateWidget;
import com.cyvinix.one4widgets.widgets.WideClockWidget;
import com.cyvinix.one4widgets.widgets.WorldClockWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Extends Lambda with arity 1 so an instance fits wherever a one-argument Kotlin function is
 * expected; which widget type it refreshes is fixed at construction by actionId.
 */
public final class WidgetRefreshAction extends Lambda implements Function1 {
    /**
     * Ids 0 through 29 follow declaration order, each matching the switch case of the same number
     * in invoke; id 29 is reached through the default branch rather than a case label.
     */
    public static final WidgetRefreshAction refreshLcdWide = new WidgetRefreshAction(1, 0);
    public static final WidgetRefreshAction refreshLcdStack = new WidgetRefreshAction(1, 1);
    public static final WidgetRefreshAction refreshTextTime = new WidgetRefreshAction(1, 2);
    public static final WidgetRefreshAction refreshClockDate = new WidgetRefreshAction(1, 3);
    public static final WidgetRefreshAction refreshTypeStack = new WidgetRefreshAction(1, 4);
    public static final WidgetRefreshAction refreshAnalogClock = new WidgetRefreshAction(1, 5);
    public static final WidgetRefreshAction refreshDatePill = new WidgetRefreshAction(1, 6);
    public static final WidgetRefreshAction refreshWorldClock = new WidgetRefreshAction(1, 7);
    public static final WidgetRefreshAction refreshMultiStack = new WidgetRefreshAction(1, 8);
    public static final WidgetRefreshAction refreshSplitClockWeather = new WidgetRefreshAction(1, 9);
    public static final WidgetRefreshAction refreshTimeWeatherBar = new WidgetRefreshAction(1, 10);
    public static final WidgetRefreshAction refreshGlassCombo = new WidgetRefreshAction(1, 11);
    public static final WidgetRefreshAction refreshClockWeatherXl = new WidgetRefreshAction(1, 12);
    public static final WidgetRefreshAction refreshWideClock = new WidgetRefreshAction(1, 13);
    public static final WidgetRefreshAction refreshClockTile = new WidgetRefreshAction(1, 14);
    public static final WidgetRefreshAction refreshWideClockDate = new WidgetRefreshAction(1, 15);
    public static final WidgetRefreshAction refreshBoldTime = new WidgetRefreshAction(1, 16);
    public static final WidgetRefreshAction refreshLargeDay = new WidgetRefreshAction(1, 17);
    public static final WidgetRefreshAction refreshStack = new WidgetRefreshAction(1, 18);
    public static final WidgetRefreshAction refreshBentoClock = new WidgetRefreshAction(1, 19);
    public static final WidgetRefreshAction refreshBentoBoard = new WidgetRefreshAction(1, 20);
    public static final WidgetRefreshAction refreshStandbyClock = new WidgetRefreshAction(1, 21);
    public static final WidgetRefreshAction refreshDotClock = new WidgetRefreshAction(1, 22);
    public static final WidgetRefreshAction refreshGaugeBattery = new WidgetRefreshAction(1, 23);
    public static final WidgetRefreshAction refreshArcBattery = new WidgetRefreshAction(1, 24);
    public static final WidgetRefreshAction refreshBatteryTile = new WidgetRefreshAction(1, 25);
    public static final WidgetRefreshAction refreshBatteryPanel = new WidgetRefreshAction(1, 26);
    public static final WidgetRefreshAction refreshBattery = new WidgetRefreshAction(1, 27);
    public static final WidgetRefreshAction refreshBatteryTower = new WidgetRefreshAction(1, 28);
    public static final WidgetRefreshAction refreshBatteryMini = new WidgetRefreshAction(1, 29);
    /**
     * Final and set once in the constructor, so a given instance always takes the same branch of
     * invoke.
     */
    public final int actionId;

    /**
     * The first argument becomes the Lambda arity and is 1 for every shared instance; the second
     * is stored unchecked, and any value without a matching case falls into the default branch.
     */
    public WidgetRefreshAction(int i, int i2) {
        super(i);
        this.actionId = i2;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast happens before any check, so a non-Context argument throws ClassCastException
        // here, while null passes the cast and is rejected by checkNotNullParameter at the start
        // of whichever branch runs.
        Context ctx = (Context) obj;
        // Every branch returns this same Unit value, which signals completion and nothing more.
        Unit unit = Unit.INSTANCE;
        // Cases 0 to 28 match actionId exactly; the default also catches negative ids and ids
        // above 29.
        switch (this.actionId) {
            // WidgetUpdater3 serves this action and ids 1, 8 and 17, each through its own single
            // helper call with no loop here.
            case 0:
                Intrinsics.checkNotNullParameter(ctx, "it");
                int i1 = LcdWideWidget.requestCode;
                WidgetUpdater3.updateAllLcdWideWidgets(ctx);
                return unit;
            case 1:
                Intrinsics.checkNotNullParameter(ctx, "it");
                int i2 = LcdStackWidget.requestCode;
                WidgetUpdater3.updateAllLcdStackWidgets(ctx);
                return unit;
            // refreshTextTime is the only action routed through WidgetRenderer5.
            case 2:
                Intrinsics.checkNotNullParameter(ctx, "it");
                int[] iArr = TextTimeWidget.NUMBER_WORD_IDS;
                WidgetRenderer5.refreshTextTimeWidgets(ctx);
                return unit;
            // Ids 3, 16, 19, 20, 26, 28 and the default all delegate to static helpers on
            // WidgetRenderer3; id 27 also uses WidgetRenderer3 but loops over the ids itself.
            case 3:
                Intrinsics.checkNotNullParameter(ctx, "it");
                int i = ClockDateWidget.revision;
                WidgetRenderer3.updateClockDateWidgets(ctx);
                return unit;
            // WidgetRenderer is reached through its INSTANCE field rather than static calls; ids
            // 4, 9, 10, 21 and the loop in 18 all go through that same object.
            case 4:
                Intrinsics.checkNotNullParameter(ctx, "it");
                int i3 = TypeStackWidget.styleId;
                WidgetRenderer.INSTANCE.updateTypeStackWidgets(ctx);
                return unit;
            // Renderer4Faces serves this analog action and the arc battery action at id 24.
            case 5:
                Intrinsics.checkNotNullParameter(ctx, "it");
                int i4 = AnalogClockWidget.defaultValue;
                Renderer4Faces.updateAnalogWidgets(ctx);
                return unit;
            // WidgetUpdater handles ids 6, 11 and 12, the class-based refresh of 14 and 25, and
            // the per-id loops of 22 and 23.
            case 6:
                Intrinsics.checkNotNullParameter(ctx, "it");
                int i5 = DatePillWidget.initialState;
                WidgetUpdater.refreshDatePill(ctx);
                return unit;
            // WidgetUpdater2 covers ids 7, 13 and 15.
            case 7:
                Intrinsics.checkNotNullParameter(ctx, "it");
                int i6 = WorldClockWidget.styleIndex;
                WidgetUpdater2.refreshWorldClockWidgets(ctx);
                return unit;
            case 8:
                Intrinsics.checkNotNullParameter(ctx, "it");
                int i7 = MultiStackWidget.initialSlot;
                WidgetUpdater3.updateAllMultiStackWidgets(ctx);
                return unit;
            case 9:
                Intrinsics.checkNotNullParameter(ctx, "it");
                int i8 = SplitClockWeatherWidget.revision;
                WidgetRenderer.INSTANCE.updateSplitClockWeatherWidgets(ctx);
                return unit;
            case 10:
                Intrinsics.checkNotNullParameter(ctx, "it");
                int placeholder = TimeWeatherBarWidget.DEFAULT_VALUE;
                WidgetRenderer.INSTANCE.updateTimeWeatherBarWidgets(ctx);
                return unit;
            case 11:
                Intrinsics.checkNotNullParameter(ctx, "it");
                int i9 = GlassComboWidget.defaultValue;
                WidgetUpdater.refreshGlassCombo(ctx);
                return unit;
            case 12:
                Intrinsics.checkNotNullParameter(ctx, "it");
                int i10 = ClockWeatherXlWidget.revision;
                WidgetUpdater.refreshClockWeatherXl(ctx);
                return unit;
            case 13:
                Intrinsics.checkNotNullParameter(ctx, "it");
                int i11 = WideClockWidget.styleIndex;
                WidgetUpdater2.refreshWideClockWidgets(ctx);
                return unit;
            // This branch passes the provider class to the generic WidgetUpdater.updateAllWidgets,
            // the same route id 25 takes with BatteryTileWidget, so both follow whatever that
            // shared helper does for a class.
            case 14:
                Intrinsics.checkNotNullParameter(ctx, "it");
                int i12 = ClockTileWidget.revision;
                int i13 = WidgetProviderBase.DEFAULT_PHASE;
                WidgetUpdater.updateAllWidgets(ctx, ClockTileWidget.class);
                return unit;
            case 15:
                Intrinsics.checkNotNullParameter(ctx, "it");
                int i14 = WideClockDateWidget.styleIndex;
                WidgetUpdater2.refreshWideClockDateWidgets(ctx);
                return unit;
            case 16:
                Intrinsics.checkNotNullParameter(ctx, "it");
                int i15 = BoldTimeWidget.DEFAULT_VALUE;
                WidgetRenderer3.updateBoldTimeWidgets(ctx);
                return unit;
            case 17:
                Intrinsics.checkNotNullParameter(ctx, "it");
                int i16 = LargeDayWidget.requestCode;
                WidgetUpdater3.updateAllLargeDayWidgets(ctx);
                return unit;
            // Ids are looked up once and handled in array order; an empty array skips the loop and
            // still returns Unit.
            case 18:
                Intrinsics.checkNotNullParameter(ctx, "it");
                int rev18 = StackWidget.revision;
                Class cls18 = StackWidget.class;
                // One AppWidgetManager is fetched per invocation and reused for every id in the
                // loop.
                AppWidgetManager manager18 = AppWidgetManager.getInstance(ctx);
                int[] widgetIds18 = Util.getWidgetIds(ctx, cls18, manager18);
                int length18 = widgetIds18.length;
                int index18 = 0;
                // Advance each stack widget to its next face (four faces in rotation) and redraw it
                while (index18 < length18) {
                    AppWidgetManager manager18b = manager18;
                    int widgetId18 = widgetIds18[index18];
                    // Example: face 3 becomes (3 + 1) % 4 = 0, wrapping to the first face, and
                    // face 1 becomes 2; a stored 5 would become 2, but a negative value stays
                    // negative because Java's % keeps the sign. The new face is saved before
                    // drawStackWidget, which receives only the context, manager and id.
                    WidgetRenderer.INSTANCE.setStackFace(ctx, widgetId18, (WidgetRenderer.INSTANCE.getStackFace(ctx, widgetId18) + 1) % 4);
                    WidgetRenderer.INSTANCE.drawStackWidget(ctx, manager18b, widgetId18);
                    index18++;
                    manager18 = manager18b;
                }
                return unit;
            case 19:
                Intrinsics.checkNotNullParameter(ctx, "it");
                int i17 = BentoClockWidget.DEFAULT_VALUE;
                WidgetRenderer3.updateBentoClockWidgets(ctx);
                return unit;
            case 20:
                Intrinsics.checkNotNullParameter(ctx, "it");
                int i18 = BentoBoardWidget.DEFAULT_VALUE;
                WidgetRenderer3.updateBentoBoardWidgets(ctx);
                return unit;
            case 21:
                Intrinsics.checkNotNullParameter(ctx, "it");
                int i19 = StandbyClockWidget.revision;
                WidgetRenderer.INSTANCE.updateStandbyClockWidgets(ctx);
                return unit;
            case 22:
                Intrinsics.checkNotNullParameter(ctx, "it");
                int i20 = DotClockWidget.defaultValue;
                Class cls22 = DotClockWidget.class;
                AppWidgetManager manager22 = AppWidgetManager.getInstance(ctx);
                // Ids here come from Xp.v instead of Util.getWidgetIds, and each one is redrawn
                // separately with the manager fetched above.
                int[] widgetIds22 = Xp.v(ctx, cls22, manager22, "getAppWidgetIds(...)");
                int length22 = widgetIds22.length;
                int index22 = 0;
                while (index22 < length22) {
                    WidgetUpdater.updateDotClock(ctx, manager22, widgetIds22[index22]);
                    index22++;
                }
                return unit;
            case 23:
                Intrinsics.checkNotNullParameter(ctx, "it");
                int i21 = GaugeBatteryWidget.defaultValue;
                Class cls23 = GaugeBatteryWidget.class;
                AppWidgetManager manager23 = AppWidgetManager.getInstance(ctx);
                // Same per-id pattern as id 22, applied to GaugeBatteryWidget through
                // WidgetUpdater.updateGaugeBattery.
                int[] widgetIds23 = Xp.v(ctx, cls23, manager23, "getAppWidgetIds(...)");
                int length23 = widgetIds23.length;
                int index23 = 0;
                while (index23 < length23) {
                    WidgetUpdater.updateGaugeBattery(ctx, manager23, widgetIds23[index23]);
                    index23++;
                }
                return unit;
            case 24:
                Intrinsics.checkNotNullParameter(ctx, "it");
                int i22 = ArcBatteryWidget.defaultValue;
                Renderer4Faces.updateBatteryWidgets(ctx);
                return unit;
            case 25:
                Intrinsics.checkNotNullParameter(ctx, "it");
                int i23 = BatteryTileWidget.defaultValue;
                int i24 = WidgetProviderBase.DEFAULT_PHASE;
                WidgetUpdater.updateAllWidgets(ctx, BatteryTileWidget.class);
                return unit;
            case 26:
                Intrinsics.checkNotNullParameter(ctx, "it");
                int i25 = BatteryPanelWidget.defaultValue;
                WidgetRenderer3.updateBatteryPanelWidgets(ctx);
                return unit;
            case 27:
                Intrinsics.checkNotNullParameter(ctx, "it");
                int i26 = BatteryWidget.defaultValue;
                Class cls27 = BatteryWidget.class;
                AppWidgetManager manager27 = AppWidgetManager.getInstance(ctx);
                // Like id 18 this uses Util.getWidgetIds, but it renders each battery widget
                // without changing any stored state first.
                int[] widgetIds27 = Util.getWidgetIds(ctx, cls27, manager27);
                int length27 = widgetIds27.length;
                int index27 = 0;
                while (index27 < length27) {
                    WidgetRenderer3.renderBattery(ctx, manager27, widgetIds27[index27]);
                    index27++;
                }
                return unit;
            case 28:
                Intrinsics.checkNotNullParameter(ctx, "it");
                int i27 = BatteryTowerWidget.defaultValue;
                WidgetRenderer3.updateBatteryTowerWidgets(ctx);
                return unit;
            // Serves refreshBatteryMini (id 29) and any out-of-range actionId, so an unexpected id
            // refreshes BatteryMini widgets instead of failing.
            default:
                Intrinsics.checkNotNullParameter(ctx, "it");
                int i28 = BatteryMiniWidget.defaultValue;
                WidgetRenderer3.updateBatteryMiniWidgets(ctx);
                return unit;
        }
    }
}
