/*
 * Draws a circular progress gauge with centred text from a Forecast that the stored function
 * computes for the theme's app context. draw sizes a ring from the canvas, paints a full track in
 * the divider colour, overlays the progress arc in the action colour, then fits the bold value
 * above the centre and the smaller upper-cased label below it, both limited to the ring's inner
 * width.
 */
package app.widget.render;

import app.widget3.CanvasDrawer;
import app.widget.ui.Util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;

import java.util.List;
import java.util.Locale;

public final class GaugeDrawable implements CanvasPainter {

    public final kotlin.jvm.internal.Lambda source;

    public GaugeDrawable(kotlin.jvm.functions.Function1 getter) {
        // Both constructors cast their argument to kotlin.jvm.internal.Lambda, so an argument of any other type throws
        // ClassCastException here.
        this.source = (kotlin.jvm.internal.Lambda) getter;
    }

    public GaugeDrawable(kotlin.jvm.functions.Function2 paid) {
        this.source = (kotlin.jvm.internal.Lambda) paid;
    }

    @Override
    public final void draw(Canvas canvas, float f, float f2, TextStyle theme) {
        // Only a gauge whose source also implements kotlin.jvm.functions.Function1 can draw; any other source throws
        // ClassCastException here.
        Forecast forecast = (Forecast) ((kotlin.jvm.functions.Function1) this.source).invoke(theme.getAppContext());
        float f3 = f / 2.0f;
        float f4 = f2 / 2.0f;
        // For a 200 by 100 canvas the centre is (100, 50) and the radius 50 × 0.9 = 45, leaving a
        // 10% margin on the narrower side.
        float iRadius = (Math.min(f, f2) / 2.0f) * 0.9f;

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Util.setStroke(paint, Paint.Style.STROKE, iRadius, 0.13f);
        paint.setStrokeCap(Paint.Cap.ROUND);
        RectF oval = new RectF(f3 - iRadius, f4 - iRadius, f3 + iRadius, f4 + iRadius);

        paint.setColor(theme.getDividerColor(31));
        CanvasDrawer canvasDrawer = CanvasDrawer.INSTANCE;
        canvasDrawer.drawArc(canvas, "DrawnFacesData_1", oval, -90.0f, 360.0f, false, paint);

        // Progress at or below zero draws only the track; otherwise the sweep is clamped to 0..1,
        // so 0.25 sweeps 90 degrees clockwise from twelve o'clock and 1.5 draws a full circle.
        if (forecast.progress > 0.0f) {
            paint.setColor(theme.getAction());
            canvasDrawer.drawArc(canvas, "DrawnFacesData_2", oval, -90.0f, kotlin.ranges.RangesKt.coerceIn(forecast.progress, 0.0f, 1.0f) * 360.0f, false, paint);
        }

        // Text may use twice the radius less one stroke width, scaled by 0.86; the stroke width is
        // read after setStroke has applied it to paint.
        float availWidth = (iRadius - paint.getStrokeWidth()) * 2.0f * 0.86f;

        TextPaint valuePaint = TextStyle.makePaint(theme, theme.getBoldTypeface(), iRadius * 0.44f, theme.getBright(), 0.0f, 24);
        ThreadLocal threadLocal = CanvasWidgets.memoryLimitOverride;
        String fittedValue = CanvasWidgets.shrinkTextToFit(forecast.value, valuePaint, availWidth, 0.55f);
        CanvasWidgets.drawFittedTextDefaults(canvas, fittedValue, f3, f4 - iRadius * 0.08f, valuePaint, 0.0f, "DrawnFacesData_text_1", 96);

        TextPaint unitPaint = TextStyle.makePaint(theme, theme.getRegularTypeface(), iRadius * 0.17f, theme.getDim(), 0.14f, 16);
        String unit = forecast.label.toUpperCase(Locale.getDefault());
        String fittedUnit = CanvasWidgets.shrinkTextToFit(unit, unitPaint, availWidth, 0.6f);
        CanvasWidgets.drawFittedTextDefaults(canvas, fittedUnit, f3, f4 + iRadius * 0.33f, unitPaint, 0.0f, "DrawnFacesData_text_2", 96);
    }
}
