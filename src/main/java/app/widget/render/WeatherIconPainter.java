/*
 * Static drawing helpers for the minimal faces. They build text paints that share one drop shadow,
 * produce date, time and temperature strings, and turn style.lineSpacing into a density-scaled
 * pixel unit. They also draw a stroked weather glyph for the current condition. drawWeatherIcon
 * maps the condition to a set of glyph parts, then draws each part in a fixed order (bars, sun,
 * moon, cloud with its companion, then precipitation or bolt) with one shared Paint.
 */
package app.widget.render;

import app.exception.ParcelException;
import app.widget3.CanvasDrawer;
import app.widget3.TempUnits;
import app.widget3.WeatherUtils;
import app.widget3.WidgetUtils;
import app.widget.ui.Util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Typeface;
import android.text.TextPaint;


import com.cyvinix.one4widgets.data.WeatherApi;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

import numeric.MathUtils;
import kotlin.jvm.internal.Intrinsics;
import sizing.SizeScale;
import kotlin.Pair;


public final class WeatherIconPainter {
/**
 * Shared renderer instances created at class load with indexes 22 to 29; they are static, so every
 * caller uses the same objects.
 */
public static final FaceRenderer2 callback22 = new FaceRenderer2(22);
public static final FaceRenderer2 callback23 = new FaceRenderer2(23);
public static final FaceRenderer2 callback24 = new FaceRenderer2(24);
public static final FaceRenderer2 callback25 = new FaceRenderer2(25);
public static final FaceRenderer2 callback26 = new FaceRenderer2(26);
public static final FaceRenderer2 callback27 = new FaceRenderer2(27);
public static final FaceRenderer2 callback28 = new FaceRenderer2(28);
public static final FaceRenderer2 callback29 = new FaceRenderer2(29);
/**
 * Shared FaceDrawer instances for indexes 0 and 1, also created once at class load.
 */
public static final FaceDrawer dateSetListener0 = new FaceDrawer(0);
public static final FaceDrawer dateSetListener1 = new FaceDrawer(1);

    /** Formats the current date with the given pattern. */
    public static final String formatDate(Context context, String pattern) {
        // A fresh Date is taken on each call, so the text reflects the moment of the call.
        return WidgetUtils.formatDate(context, new Date(), pattern);
    }

    /**
     * Display density multiplied by style.lineSpacing; for example, density 2.75 with lineSpacing
     * 1 gives 2.75 px. style.source must be a Context, or the cast throws ClassCastException.
     */
    public static final float dpToPx(TextStyle style) {
        return (((Context) style.source).getResources().getDisplayMetrics().density * style.lineSpacing);
    }

    /** dpToPx under the name the minimal faces call. */
    public static final float dpUnit(TextStyle style) {
        return dpToPx(style);
    }

    /**
     * The boolean picks the bold or regular typeface. The shadow scales with the same unit: with a
     * unit of 3 px, the blur radius is 6.6 px and the shadow drops 3.3 px, in black at alpha 0x76.
     */
    public static final TextPaint shadowTextPaint(TextStyle style, float sp, int color, boolean typeface, float letterSpacing) {
        Typeface typeface2;
        if (typeface) {
            typeface2 = style.getBoldTypeface();
        }
        else {
            typeface2 = style.getRegularTypeface();
        }

        final TextPaint textPaint = TextStyle.makePaint(style, typeface2, sp, color, letterSpacing, 16);
        textPaint.setShadowLayer(dpToPx(style) * 2.2F, 0F, dpToPx(style) * 1.1F, 0x76000000);
        return textPaint;
    }

    public static final TextPaint makeTextPaint(TextStyle style, float sp, int color, int flags) {
        // Only bit 4 of flags is read: when it is set, style.limit replaces the given colour.
        // These paints are always bold with letter spacing -0.045.
        return shadowTextPaint(style, sp, (flags & 4) != 0 ? style.limit : color, true, -0.045F);
    }

    /** makeTextPaint in the style's text colour. */
    public static final TextPaint makeTextPaint(TextStyle style, float sp) {
        return makeTextPaint(style, sp, style.limit, 0);
    }

    /** makeTextPaint in the given colour. */
    public static final TextPaint makeTextPaint(TextStyle style, float sp, int color) {
        return makeTextPaint(style, sp, color, 0);
    }

    public static final TextPaint textPaintForSize(float base, float size, TextStyle style) {
        // The size comes from SizeScale.scaledSize with base * 0.105; a base of 200 passes 21.
        // These paints use the regular typeface, the colour style.maxLines and letter spacing
        // 0.06.
        return shadowTextPaint(style, SizeScale.scaledSize(size, base * 0.105F, style), style.maxLines, false, 0.06F);
    }

    public static final String temperatureText(Context context) {

        // A temperature is shown only when a location name is set and WeatherApi accepts the
        // reading as plausible; otherwise the text is an em dash.
        if (!kotlin.text.StringsKt.isBlank(WeatherUtils.locationName(context))) {
            WeatherApi weatherApi = WeatherApi.INSTANCE;
            if (weatherApi.isPlausibleTemperature$app_release(WeatherUtils.currentTemperature(context))) {
                return TempUnits.formatTemperature(context, WeatherUtils.currentTemperature(context));
            }
        }

        return "—";
    }

    /** Current time formatted with the widget's time pattern. */
    public static final String timeText(Context context) {
        // WidgetUtils supplies the time pattern, with "HH:mm" passed in, and it is formatted in
        // the device's default locale.
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat(WidgetUtils.formatTimePattern(context, "HH:mm"), Locale.getDefault());
        return Util.formatNow(simpleDateFormat, "format(...)");
    }

    // Stroked weather glyph for the current condition, centered at (cx, cy) and
    // scaled by size.
    public static final void drawWeatherIcon(Canvas canvas, float cx, float cy, float size, TextStyle style) {
        int conditionCode = WeatherUtils.currentConditionCode((Context) style.source);
        boolean isDaytime = WeatherUtils.isDaytime((Context) style.source);
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(style, "ink");
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(style.hyphenation);
        paint.setStyle(Paint.Style.STROKE);
        // The stroke width follows the glyph size but is capped at 2.8 units. Size 40 with a 3 px
        // unit gives min(4, 8.4) = 4; size 100 gives min(10, 8.4) = 8.4.
        paint.setStrokeWidth(Math.min(size * 0.1F, dpToPx(style) * 2.8F));
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        CanvasDrawer canvasDrawer = CanvasDrawer.INSTANCE;
        Set set;
        // The condition family chooses which glyph parts to draw, and the daytime flag picks sun
        // or moon. Any family without its own case reaches the default branch, which throws
        // ParcelException, so nothing is drawn.
        switch (WeatherApi.INSTANCE.conditionFamily(conditionCode)) {
            case CLEAR:
                set = kotlin.collections.SetsKt.setOf(isDaytime ? GridSpanSizeLookup.SUN : GridSpanSizeLookup.MOON);
                break;
            case PARTLY_CLOUDY:
                set = kotlin.collections.SetsKt.setOf(new GridSpanSizeLookup[]{GridSpanSizeLookup.CLOUD, isDaytime ? GridSpanSizeLookup.SMALL_SUN : GridSpanSizeLookup.SMALL_MOON});
                break;
            case CLOUDY:
                set = kotlin.collections.SetsKt.setOf(GridSpanSizeLookup.CLOUD);
                break;
            case FOG:
                set = kotlin.collections.SetsKt.setOf(GridSpanSizeLookup.BARS);
                break;
            case RAIN:
                set = kotlin.collections.SetsKt.setOf(new GridSpanSizeLookup[]{GridSpanSizeLookup.CLOUD, GridSpanSizeLookup.DROPS});
                break;
            case SNOW:
                set = kotlin.collections.SetsKt.setOf(new GridSpanSizeLookup[]{GridSpanSizeLookup.CLOUD, GridSpanSizeLookup.FLAKES});
                break;
            case THUNDER:
                set = kotlin.collections.SetsKt.setOf(new GridSpanSizeLookup[]{GridSpanSizeLookup.CLOUD, GridSpanSizeLookup.BOLT});
                break;
            default:
                throw new ParcelException(0, 0);
        }

        // Fog is drawn as three horizontal bars at -0.2, 0 and +0.2 of size from cy, with a
        // shorter middle bar; for size 50, the top bar runs from cx-20 to cx+20 at cy-10.
        if (set.contains(GridSpanSizeLookup.BARS)) {
            Pair[] pairArray = new Pair[3];
            Float topOffset = -0.2F;
            Float topHalfWidth = 0.4F;
            pairArray[0] = new Pair(topOffset, topHalfWidth);
            Float middleOffset = 0.0F;
            Float middleHalfWidth = 0.3F;
            pairArray[1] = new Pair(middleOffset, middleHalfWidth);
            Float bottomOffset = 0.2F;
            Float bottomHalfWidth = 0.4F;
            pairArray[2] = new Pair(bottomOffset, bottomHalfWidth);
            Iterator iterator = kotlin.collections.ArraysKt.asList(pairArray).iterator();
            while (iterator.hasNext()) {
                Pair pair2 = (Pair) iterator.next();
                float offset = ((Number) pair2.getFirst()).floatValue();
                float halfWidth = ((Number) pair2.getSecond()).floatValue() * size;
                float lineY = (offset * size) + cy;
                canvasDrawer.drawLine(canvas, "MinimalTenFaces_36", cx - halfWidth, lineY, cx + halfWidth, lineY, paint);
            }
        }

        // Full sun: a circle of radius 0.22 size and eight rays, one every 45 degrees. Each ray's
        // end points are derived from the angle's cosine and sine through
        // MathUtils.scaleAndOffset, using factors 0.34 and 0.48.
        if (set.contains(GridSpanSizeLookup.SUN)) {
            canvasDrawer.drawCircle(canvas, "MinimalTenFaces_1", cx, cy, size * 0.22F, paint);
            for (int ray = 0; ray < 8; ray++) {
                double rad = Math.toRadians(ray * 45);
                canvasDrawer.drawLine(canvas, "MinimalTenFaces_2", MathUtils.scaleAndOffset((float) Math.cos(rad), size, 0.34F, cx), MathUtils.scaleAndOffset((float) Math.sin(rad), size, 0.34F, cy), MathUtils.scaleAndOffset((float) Math.cos(rad), size, 0.48F, cx), MathUtils.scaleAndOffset((float) Math.sin(rad), size, 0.48F, cy), paint);
            }
        }

        // Two open arcs make the crescent. The outer arc sweeps 230 degrees clockwise from 65
        // degrees in a 0.6 by 0.64 size oval. The inner arc sweeps 175 degrees from 90 degrees in
        // an oval shifted right and up.
        if (set.contains(GridSpanSizeLookup.MOON)) {
            float halfWidth = size * 0.3F;
            float halfHeight = size * 0.32F;
            canvasDrawer.drawArc(canvas, "MinimalTenFaces_3", new RectF(cx - halfWidth, cy - halfHeight, cx + halfWidth, cy + halfHeight), 65F, 230F, false, paint);
            float innerLeft = size * 0.05F;
            float innerTop = size * 0.35F;
            float innerRight = size * 0.39F;
            float innerBottom = size * 0.18F;
            canvasDrawer.drawArc(canvas, "MinimalTenFaces_4", new RectF(cx - innerLeft, cy - innerTop, cx + innerRight, cy + innerBottom), 90F, 175F, false, paint);
        }

        if (set.contains(GridSpanSizeLookup.CLOUD)) {
            float cloudHalfWidth = size * 0.36F;
            float cloudTop = size * 0.1F;
            float cloudBottom = size * 0.24F;
            RectF rectF = new RectF(cx - cloudHalfWidth, cy - cloudTop, cx + cloudHalfWidth, cy + cloudBottom);
            // The side lines start at cy + 0.07 size, which is the oval's mid-height ((0.24 - 0.1)
            // / 2), where the 180 and 360 degree ends of the top arc lie. The flat bottom sits
            // 0.05 size above the rect, at cy + 0.19 size.
            float bottomY = rectF.bottom - ((size * 0.05F));
            if (set.contains(GridSpanSizeLookup.SMALL_SUN) || set.contains(GridSpanSizeLookup.SMALL_MOON)) {

                // Closed copy of the cloud outline drawn below, used only as a clip shape for the
                // companion sun or moon.
                Path path2 = new Path();
                path2.moveTo(rectF.left, cy + (size * 0.07F));
                path2.arcTo(rectF, 180F, 180F);
                path2.lineTo(rectF.right, bottomY);
                path2.lineTo(rectF.left, bottomY);
                path2.close();

                // Companion sun or moon sits above the cloud's upper-left corner.
                float x = cx - (size * 0.20F);
                float y = cy - (size * 0.17F);

                // The clip must stay between save and restore, so it cannot cut into the cloud
                // strokes drawn after restore.
                canvas.save();
                // Clip so the companion only draws outside the cloud outline.
                canvas.clipPath(path2, Region.Op.DIFFERENCE);

                if (set.contains(GridSpanSizeLookup.SMALL_SUN)) {
                    canvasDrawer.drawCircle(canvas, "MinimalTenFaces_5", x, y, size * 0.15F, paint);
                } else {
                    // Small moon: the full-moon crescent at half scale around (x, y), with every
                    // extent halved (0.3 to 0.15, 0.32 to 0.16, and so on).
                    float moonHalfWidth = size * 0.15F;
                    float moonHalfHeight = size * 0.16F;
                    canvasDrawer.drawArc(canvas, "MinimalTenFaces_37", new RectF(x - moonHalfWidth, y - moonHalfHeight, x + moonHalfWidth, y + moonHalfHeight), 65F, 230F, false, paint);
                    float innerLeft = size * 0.025F;
                    float innerTop = size * 0.175F;
                    float innerRight = size * 0.195F;
                    float innerBottom = size * 0.09F;
                    canvasDrawer.drawArc(canvas, "MinimalTenFaces_38", new RectF(x - innerLeft, y - innerTop, x + innerRight, y + innerBottom), 90F, 175F, false, paint);
                }


                canvas.restore();
            }
            // Drawn after restore, so the cloud outline is unclipped and lies over the cut edge of
            // the companion.
            canvasDrawer.drawArc(canvas, "MinimalTenFaces_6", rectF, 180F, 180F, false, paint);
            canvasDrawer.drawLine(canvas, "MinimalTenFaces_7",
                    rectF.left, (cy + (size * 0.07F)), rectF.left, bottomY, paint);
            canvasDrawer.drawLine(canvas, "MinimalTenFaces_8",
                    rectF.left, bottomY, rectF.right, bottomY, paint);
            canvasDrawer.drawLine(canvas, "MinimalTenFaces_9",
                    rectF.right, bottomY, rectF.right, (cy + (size * 0.07F)), paint);
            // Rain, snow and bolt parts are drawn only inside the cloud branch; the switch always
            // pairs them with CLOUD.
            if (set.contains(GridSpanSizeLookup.DROPS) || set.contains(GridSpanSizeLookup.FLAKES)) {
                // Three columns at -1, 0 and +1 are spread around cx by MathUtils.scaleAndOffset
                // with factor 0.22. Flakes are dots of radius 0.025 size at cy + 0.4 size. Drops
                // are slanted strokes from cy + 0.33 size to cy + 0.46 size that lean 0.06 size to
                // the left.
                for (int column : new int[]{-1, 0, 1}) {
                    float dropX = MathUtils.scaleAndOffset(column, size, 0.22F, cx);
                    if (set.contains(GridSpanSizeLookup.FLAKES)) {
                        canvasDrawer.drawCircle(canvas, "MinimalTenFaces_10", dropX, cy + (size * 0.4F), size * 0.025F, paint);
                    } else {
                        canvasDrawer.drawLine(canvas, "MinimalTenFaces_11", dropX, cy + (size * 0.33F), dropX - (size * 0.06F), cy + (size * 0.46F), paint);
                    }
                }
            }
            if (set.contains(GridSpanSizeLookup.BOLT)) {
                // Open three-segment zigzag from cy + 0.25 size down to cy + 0.49 size, below the
                // cloud's bottom line; the STROKE style draws only its lines and no fill.
                Path path = new Path();
                path.moveTo(cx + (size * 0.05F), cy + (size * 0.25F));
                path.lineTo(cx - (size * 0.05F), cy + (size * 0.37F));
                path.lineTo(cx + (size * 0.05F), cy + (size * 0.37F));
                path.lineTo(cx - (size * 0.04F), cy + (size * 0.49F));
                canvasDrawer.drawPath(canvas, "MinimalTenFaces_39", path, paint);
            }
        }
    }
}
