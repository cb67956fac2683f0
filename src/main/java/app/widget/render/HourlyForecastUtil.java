/*
 * Helpers shared by the hourly forecast drawing code. They build paints from a TextStyle, format
 * duration and temperature text, and supply the hour-by-hour forecast list. One special widget id
 * selects fixed sample values for the subtitle and the forecast instead of stored weather. Five
 * WidgetFaces are built once at class load, with arguments 8 to 12, and are shared through
 * getters.
 */
package app.widget.render;

import app.widget.action.PaintFactory;
import app.widget3.CanvasDrawer;
import app.widget3.TempUnits;
import app.widget3.WeatherUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.google.android.gms.internal.ads.Xp;
import com.cyvinix.one4widgets.data.HourForecast;
import com.cyvinix.one4widgets.data.WeatherApi;
import com.cyvinix.one4widgets.widgets.HourlyForecastWidget;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;


public final class HourlyForecastUtil {
    public static final WidgetFaces size11;
    public static final WidgetFaces size12;
    public static final WidgetFaces size8;
    public static final WidgetFaces size9;
    public static final WidgetFaces size10;
    /**
     * Twelve sample temperatures, one per sample hour, read by loadForecasts.
     */
    public static final List<Double> temperatures = kotlin.collections.CollectionsKt.listOf(Double.valueOf(18.0d), Double.valueOf(17.0d), Double.valueOf(17.0d), Double.valueOf(19.0d), Double.valueOf(22.0d), Double.valueOf(24.0d), Double.valueOf(24.0d), Double.valueOf(23.0d), Double.valueOf(21.0d), Double.valueOf(19.0d), Double.valueOf(18.0d), Double.valueOf(17.0d));

    static {
        size8 = new WidgetFaces(8);
        size9 = new WidgetFaces(9);
        size10 = new WidgetFaces(10);
        size11 = new WidgetFaces(11);
        size12 = new WidgetFaces(12);
    }

    /**
     * Formats a count of minutes. Zero or less gives an em dash, whole hours go through Xp.n with
     * "h", and anything else reads like 135 → "2h 15m".
     */
    public static final String formatDuration(int i) {
        if (i <= 0) {
            return "\u2014";
        }
        int i2 = i % 60;
        int hours = i / 60;
        if (i2 == 0) {
            return Xp.n("h", hours);
        }
        return hours + "h " + i2 + "m";
    }

    public static final float getScaledDensity(TextStyle textStyle) {
        // Display density times the style's scale factor, i.e. pixels per dp for this widget;
        // multiply dp sizes by it.
        return ((Context) textStyle.source).getResources().getDisplayMetrics().density * textStyle.lineSpacing;
    }

    public static final String getSubtitle(TextStyle textStyle) {
        // 2147483640 is the preview id: show a sample value
        boolean z = textStyle.widgetId == 2147483640;
        Context context = (Context) textStyle.source;
        if (z) {
            return TempUnits.formatTemperature(context, 21.0f);
        }
        // Only a non-blank location with a plausible temperature counts as real data; otherwise an
        // em dash is shown.
        if (hasWeatherData(context)) {
            return TempUnits.formatTemperature(context, WeatherUtils.currentTemperature(context));
        }
        return "\u2014";
    }

    /**
     * Bits of the mask select defaults: bit 4 replaces the colour with the style's bright colour,
     * bit 16 zeroes letter spacing, and bit 8 picks the regular face instead of bold. Example:
     * mask 20 yields bold text in the bright colour with no letter spacing. Shrink-to-fit is
     * always on.
     */
    public static final TextPaint createTextPaint(float f, float f2, int i, int i2, TextStyle textStyle) {
        Typeface typeface;
        if ((i2 & 4) != 0) {
            i = textStyle.limit;
        }
        if ((i2 & 16) != 0) {
            f2 = 0.0f;
        }
        if ((i2 & 8) == 0) {
            typeface = textStyle.getBoldTypeface();
        } else {
            typeface = textStyle.getRegularTypeface();
        }
        return TextStyle.makePaint(textStyle, typeface, f, i, f2, 16);
    }

    public static final Paint createFillPaint(int i) {
        Paint paint = PaintFactory.newPaint(1, i);
        paint.setStyle(Paint.Style.FILL);
        return paint;
    }

    public static final Paint createStrokePaint(TextStyle textStyle, int i) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(textStyle.getDividerColor(i));
        // A 1 dp line converted to pixels, coloured with the divider colour at alpha i.
        paint.setStrokeWidth(getScaledDensity(textStyle) * 1.0f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        return paint;
    }

    public static final void drawTemperatureCurve(Canvas canvas, RectF rectF, int i, float f) {
        // Fills rectF as a rounded rectangle with both corner radii f in colour i, passing
        // CanvasDrawer a fixed label string.
        CanvasDrawer.INSTANCE.drawRoundRect(canvas, "NextTenData_1", rectF, f, f, createFillPaint(i));
    }

    public static final WidgetFaces getSize10() {
        return size10;
    }

    public static final WidgetFaces getSize11() {
        return size11;
    }

    public static final WidgetFaces getSize12() {
        return size12;
    }

    public static final WidgetFaces getSize8() {
        return size8;
    }

    public static final WidgetFaces getSize9() {
        return size9;
    }

    public static final boolean hasWeatherData(Context context) {
        return !kotlin.text.StringsKt.isBlank(WeatherUtils.locationName(context)) && WeatherApi.INSTANCE.isPlausibleTemperature$app_release(WeatherUtils.currentTemperature(context));
    }

    public static final List<HourForecast> loadForecasts(TextStyle textStyle) {
        // The preview id gets a fixed sample forecast.
        if (textStyle.widgetId == 2147483640) {
            long now = System.currentTimeMillis() / 1000;
            Iterable iterable = temperatures;
            ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
            int i = 0;
            for (Object obj : iterable) {
                int i2 = i + 1;
                if (i < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                // Sample entry i starts i hours after now (in seconds) and takes temperature i
                // from the sample list. It also gets a fixed 1000, a value cycling through 8, 12,
                // 30, 34, 20, 10, and a flag that is true for the first eight hours. Example: i =
                // 8 gives now + 28800, 21.0, 1000, 30 and false.
                arrayList.add(new HourForecast((i * 3600L) + now, ((Number) obj).doubleValue(), 1000, ((Number) kotlin.collections.CollectionsKt.listOf(8, 12, 30, 34, 20, 10).get(i % 6)).intValue(), Boolean.valueOf(i < 8)));
                i = i2;
            }
            return arrayList;
        }
        List list = HourlyForecastWidget.hourColumns;
        // Outside the sample case, the list is read by WidgetUpdater3 from the style's Context.
        return WidgetUpdater3.loadHourlyForecast((Context) textStyle.source);
    }
}
