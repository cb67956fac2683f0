package app.widget3;

import android.content.Context;

import app.widget.render.WidgetRenderer3;
import app.widget.render.WidgetUpdater;
import app.widget.ui.WidgetInfo;
import com.cyvinix.one4widgets.widgets.AqiScaleWidget;
import com.cyvinix.one4widgets.widgets.BatteryDayWidget;
import com.cyvinix.one4widgets.widgets.BigBatteryWidget;
import com.cyvinix.one4widgets.widgets.ChargeCardWidget;
import com.cyvinix.one4widgets.widgets.CountdownRingWidget;
import com.cyvinix.one4widgets.widgets.DateAgendaWidget;
import com.cyvinix.one4widgets.widgets.DaysSinceWidget;
import com.cyvinix.one4widgets.widgets.DialWeatherWidget;
import com.cyvinix.one4widgets.widgets.FocusRingWidget;
import com.cyvinix.one4widgets.widgets.ForecastBarsWidget;
import com.cyvinix.one4widgets.widgets.GoalCardWidget;
import com.cyvinix.one4widgets.widgets.HabitRingWidget;
import com.cyvinix.one4widgets.widgets.QuoteMarkWidget;
import com.cyvinix.one4widgets.widgets.StorageCardWidget;
import com.cyvinix.one4widgets.widgets.TempCurveWidget;
import com.cyvinix.one4widgets.widgets.TempRangeWidget;
import com.cyvinix.one4widgets.widgets.TodayTrioWidget;
import com.cyvinix.one4widgets.widgets.TypeDateWidget;
import com.cyvinix.one4widgets.widgets.WeatherNowWidget;
import com.cyvinix.one4widgets.widgets.WeatherPosterWidget;
import com.cyvinix.one4widgets.widgets.WeekStripWidget;
import com.cyvinix.one4widgets.widgets.WindGaugeWidget;

import java.util.List;
import java.util.Locale;

public final class WidgetTypeAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final WidgetTypeAction TYPE_0 = new WidgetTypeAction(1, 0);
    public static final WidgetTypeAction TYPE_1 = new WidgetTypeAction(1, 1);
    public static final WidgetTypeAction TYPE_2 = new WidgetTypeAction(1, 2);
    public static final WidgetTypeAction TYPE_3 = new WidgetTypeAction(1, 3);
    public static final WidgetTypeAction TYPE_4 = new WidgetTypeAction(1, 4);
    public static final WidgetTypeAction TYPE_6 = new WidgetTypeAction(1, 6);
    public static final WidgetTypeAction TYPE_7 = new WidgetTypeAction(1, 7);
    public static final WidgetTypeAction TYPE_8 = new WidgetTypeAction(1, 8);
    public static final WidgetTypeAction TYPE_9 = new WidgetTypeAction(1, 9);
    public static final WidgetTypeAction TYPE_10 = new WidgetTypeAction(1, 10);
    public static final WidgetTypeAction TYPE_11 = new WidgetTypeAction(1, 11);
    public static final WidgetTypeAction TYPE_12 = new WidgetTypeAction(1, 12);
    public static final WidgetTypeAction TYPE_13 = new WidgetTypeAction(1, 13);
    public static final WidgetTypeAction TYPE_14 = new WidgetTypeAction(1, 14);
    public static final WidgetTypeAction TYPE_15 = new WidgetTypeAction(1, 15);
    public static final WidgetTypeAction TYPE_16 = new WidgetTypeAction(1, 16);
    public static final WidgetTypeAction TYPE_17 = new WidgetTypeAction(1, 17);
    public static final WidgetTypeAction TYPE_18 = new WidgetTypeAction(1, 18);
    public static final WidgetTypeAction TYPE_19 = new WidgetTypeAction(1, 19);
    public static final WidgetTypeAction TYPE_20 = new WidgetTypeAction(1, 20);
    public static final WidgetTypeAction TYPE_21 = new WidgetTypeAction(1, 21);
    public static final WidgetTypeAction TYPE_22 = new WidgetTypeAction(1, 22);
    public static final WidgetTypeAction TYPE_23 = new WidgetTypeAction(1, 23);
    public static final WidgetTypeAction TYPE_24 = new WidgetTypeAction(1, 24);
    public static final WidgetTypeAction TYPE_25 = new WidgetTypeAction(1, 25);
    public static final WidgetTypeAction TYPE_26 = new WidgetTypeAction(1, 26);
    public static final WidgetTypeAction TYPE_27 = new WidgetTypeAction(1, 27);
    public static final WidgetTypeAction TYPE_28 = new WidgetTypeAction(1, 28);
    public static final WidgetTypeAction TYPE_29 = new WidgetTypeAction(1, 29);
    // Kind 4 maps each id to a "?" placeholder: the calendar filter joins them into "calendar_id IN (?,?,...)".
    public static final WidgetTypeAction ID_PLACEHOLDER = TYPE_4;
    public final int index;

    public WidgetTypeAction(int n, int n2) {
        super(n);
        this.index = n2;
    }

    @Override
    public final Object invoke(Object object) {
        char c;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (index) {
            default: {
                Context context = (Context)object;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "it");
                WidgetUpdater.updateAllWidgets(context, AqiScaleWidget.class);
                return unit;
            }
            case 28: {
                Context context = (Context)object;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "it");
                WidgetUpdater.updateAllWidgets(context, WindGaugeWidget.class);
                return unit;
            }
            case 27: {
                Context context = (Context)object;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "it");
                WidgetRenderer3.updateCircleClockWidgets(context);
                return unit;
            }
            case 26: {
                Context context = (Context)object;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "it");
                WidgetUpdater.updateAllWidgets(context, ForecastBarsWidget.class);
                return unit;
            }
            case 25: {
                Context context = (Context)object;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "it");
                WidgetUpdater.updateAllWidgets(context, TempRangeWidget.class);
                return unit;
            }
            case 24: {
                Context context = (Context)object;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "it");
                WidgetUpdater.updateAllWidgets(context, HabitRingWidget.class);
                return unit;
            }
            case 23: {
                Context context = (Context)object;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "it");
                WidgetUpdater.updateAllWidgets(context, FocusRingWidget.class);
                return unit;
            }
            case 22: {
                Context context = (Context)object;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "it");
                WidgetUpdater.updateAllWidgets(context, DaysSinceWidget.class);
                return unit;
            }
            case 21: {
                Context context = (Context)object;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "it");
                WidgetUpdater.updateAllWidgets(context, CountdownRingWidget.class);
                return unit;
            }
            case 20: {
                Context context = (Context)object;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "it");
                WidgetUpdater.updateAllWidgets(context, QuoteMarkWidget.class);
                return unit;
            }
            case 19: {
                Context context = (Context)object;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "it");
                WidgetUpdater.updateAllWidgets(context, BigBatteryWidget.class);
                return unit;
            }
            case 18: {
                Context context = (Context)object;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "it");
                WidgetUpdater.updateAllWidgets(context, TempCurveWidget.class);
                return unit;
            }
            case 17: {
                Context context = (Context)object;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "it");
                WidgetUpdater.updateAllWidgets(context, TypeDateWidget.class);
                return unit;
            }
            case 16: {
                Context context = (Context)object;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "it");
                WidgetRenderer3.updateCapsuleClockWidgets(context);
                return unit;
            }
            case 15: {
                Context context = (Context)object;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "it");
                WidgetUpdater.updateAllWidgets(context, WeatherNowWidget.class);
                return unit;
            }
            case 14: {
                Context context = (Context)object;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "it");
                WidgetUpdater.updateAllWidgets(context, WeatherPosterWidget.class);
                return unit;
            }
            case 13: {
                Context context = (Context)object;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "it");
                WidgetUpdater.updateAllWidgets(context, WeekStripWidget.class);
                return unit;
            }
            case 12: {
                Context context = (Context)object;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "it");
                WidgetUpdater.updateAllWidgets(context, GoalCardWidget.class);
                return unit;
            }
            case 11: {
                Context context = (Context)object;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "it");
                WidgetUpdater.updateAllWidgets(context, ChargeCardWidget.class);
                return unit;
            }
            case 10: {
                Context context = (Context)object;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "it");
                WidgetUpdater.updateAllWidgets(context, StorageCardWidget.class);
                return unit;
            }
            case 9: {
                Context context = (Context)object;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "it");
                WidgetUpdater.updateAllWidgets(context, TodayTrioWidget.class);
                return unit;
            }
            case 8: {
                Context context = (Context)object;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "it");
                WidgetUpdater.updateAllWidgets(context, DateAgendaWidget.class);
                return unit;
            }
            case 7: {
                Context context = (Context)object;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "it");
                WidgetUpdater.updateAllWidgets(context, DialWeatherWidget.class);
                return unit;
            }
            case 6: {
                Context context = (Context)object;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "it");
                WidgetUpdater.updateAllWidgets(context, BatteryDayWidget.class);
                return unit;
            }
            case 4: {
                ((Number)object).longValue();
                return "?";
            }
            case 3: {
                object = (Device2)object;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(object, "it");
                String string = ((Device2)object).name;
                Locale locale = Locale.ROOT;
                String lower = string.toLowerCase(locale);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lower, "toLowerCase(...)");
                return lower;
            }
            case 2: {
                object = (Device2)object;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(object, "it");
                return ((Device2)object).kind.ordinal();
            }
            case 1: {
                object = (Device2)object;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(object, "it");
                c = ((Device2)object).isLevelInRange() ? '\u0000' : '\u0001';
                object = c != '\u0000' ? Boolean.TRUE : Boolean.FALSE;
                return object;
            }
            case 0: 
        }
        object = (WidgetInfo)object;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(object, "it");
        return ((WidgetInfo)object).providerClass;
    }
}
