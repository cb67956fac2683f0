/*
 * Draws the pieces of a photo card onto an Android Canvas and lays out text that must fit a box.
 * drawCard either paints the gradient scene clipped to the card's rounded corners or falls through
 * to drawAddPlaceholder. drawCoverBitmap fills a rectangle, or a given path, with a bitmap scaled
 * to cover it. fitTextLayout probes sizes through TextFitPredicate and builds the result with
 * buildLayout, which writes the chosen size into the caller's TextPaint, so that paint is left at
 * the size of the returned layout. The static WidgetFaces and WidgetLayoutRenderer instances are
 * each created once with their own integer argument and handed out by the getters.
 */
package app.widget.render;

import app.widget3.CanvasDrawer;
import app.widget.ui.Util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import com.cyvinix.one4widgets.R;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

/**
 * Drawing helpers for the photo faces: the cover-fitted photo, the tap-to-add placeholder, the
 * fallback gradient scene and auto-fitted text layouts.
 */
public abstract class PhotoDrawing {
    /**
     * Each instance is built once at class load and shared by all callers.
     */
    public static final WidgetFaces sizeTitle = new WidgetFaces(26);

    public static final WidgetFaces sizeHeader = new WidgetFaces(20);

    public static final WidgetFaces sizeFooter = new WidgetFaces(21);

    public static final WidgetFaces sizeLabel = new WidgetFaces(22);

    public static final WidgetFaces sizeBase = new WidgetFaces(28);

    public static final WidgetFaces sizeDetail = new WidgetFaces(24);

    public static final WidgetFaces sizeHint = new WidgetFaces(23);

    public static final WidgetFaces sizeCaption = new WidgetFaces(29);

    public static final WidgetFaces sizeIcon = new WidgetFaces(19);

    public static final WidgetFaces sizeSmall = new WidgetFaces(18);

    public static final WidgetFaces sizeBody = new WidgetFaces(25);

    public static final WidgetFaces sizeMedium = new WidgetFaces(27);

    /**
     * The two renderer instances differ only in their argument, 0 or 1.
     */
    public static final WidgetLayoutRenderer alignStart = new WidgetLayoutRenderer(0);

    public static final WidgetLayoutRenderer alignEnd = new WidgetLayoutRenderer(1);

    /**
     * f is the corner radius used both for the clip and by the placeholder's dashed border.
     */
    public static final void drawCard(float f, int gradientIndex, Canvas canvas, RectF box, TextStyle ink) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(ink, "ink");
        Intrinsics.checkNotNullParameter(box, "box");
        // Samples and the sentinel widget id show the gradient scene instead of the placeholder.
        if (WidgetRenderer4.sampleMode || ink.widgetId == 2147483640) {
            // Saving first lets restore drop the rounded clip, so later drawing on this canvas is
            // not cut to the card.
            canvas.save();
            Path clip = new Path();
            clip.addRoundRect(box, f, f, Path.Direction.CW);
            canvas.clipPath(clip);
            PhotoDrawing.drawGradientBackground(canvas, box, gradientIndex);
            canvas.restore();
            return;
        }
        drawAddPlaceholder(f, canvas, box, ink);
    }

    /**
     * Every size here scales with the shorter side of the box. For a 200 × 100 box, side is 100:
     * stroke 2, dashes 8 on and 6 off, prompt text 11 px and "+" 30 px.
     */
    public static final void drawAddPlaceholder(float f, Canvas canvas, RectF box, TextStyle ink) {
        Paint dashed;
        float side;
        side = Math.min(box.width(), box.height());
        dashed = new Paint(Paint.ANTI_ALIAS_FLAG);
        dashed.setStyle(Paint.Style.STROKE);
        dashed.setStrokeWidth(0.02f * side);
        dashed.setPathEffect(new DashPathEffect(new float[]{0.08f * side, 0.06f * side}, 0.0f));
        dashed.setColor(ink.getDividerColor(64));
        CanvasDrawer.INSTANCE.drawRoundRect(canvas, "DrawnFacesPersonal_3", box, f, f, dashed);
        TextPaint tint = TextStyle.makePaint(ink, ink.getRegularTypeface(), 0.11f * side, ink.maxLines, 0.12f, 16);
        String prompt = Util.upperCaseDefault(((Context) ink.source).getString(R.string.photo_tap_to_add), "getString(...)", "getDefault(...)", "toUpperCase(...)");
        // Falls back to a plain "+" when the prompt does not fit the box.
        if (tint.measureText(prompt) <= box.width() * 0.86f) {
            ThreadLocal memoryOverride = CanvasWidgets.memoryLimitOverride;
            CanvasWidgets.drawFittedTextDefaults(canvas, prompt, box.centerX(), box.centerY(), tint, 0.0f, "DrawnFacesPersonal_text_1", 96);
        } else {
            TextPaint plus = TextStyle.makePaint(ink, ink.getRegularTypeface(), 0.30f * side, ink.getDividerColor(89), 0.0f, 24);
            ThreadLocal memoryOverride = CanvasWidgets.memoryLimitOverride;
            CanvasWidgets.drawFittedTextDefaults(canvas, "+", box.centerX(), box.centerY(), plus, 0.0f, "DrawnFacesPersonal_text_2", 96);
        }
    }

    /**
     * Crops the bitmap to the centre: the larger of the two scale ratios makes the image cover
     * both dimensions. For a 400 × 200 source into a 100 × 100 box, the scale is max(0.25, 0.5) =
     * 0.5. That gives 200 × 100, shifted left by (100 − 200) / 2 = −50 and not shifted vertically.
     */
    public static final void drawCoverBitmap(Canvas canvas, Bitmap source, RectF into, Path clip, float f) {
        BitmapShader shader;
        float scale;
        Matrix transform;
        float f2 = f;
        Paint fill2;
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(into, "dst");
        shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // Scale to cover the target and centre the overflow.
        scale = Math.max(into.width() / (float) source.getWidth(), into.height() / (float) source.getHeight());
        transform = new Matrix();
        transform.setScale(scale, scale);
        transform.postTranslate(into.left + ((into.width() - ((float) source.getWidth()) * scale) / 2.0f), into.top + ((into.height() - ((float) source.getHeight()) * scale) / 2.0f));
        // The local matrix maps bitmap pixels to canvas coordinates. CLAMP repeats edge pixels
        // where the shape reaches past the image.
        shader.setLocalMatrix(transform);
        fill2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        fill2.setShader(shader);
        // With a clip path, the path alone decides the shape and f is not used.
        if (clip != null) {
            CanvasDrawer.INSTANCE.drawPath(canvas, "DrawnFacesPersonal_1", clip, fill2);
            return;
        }
        CanvasDrawer.INSTANCE.drawRoundRect(canvas, "DrawnFacesPersonal_2", into, f2, f2, fill2);
    }

    public static final void drawGradientBackground(Canvas canvas, RectF dst, int seed) {
        Path wave;
        Shader shader;
        int[][] palettes;
        float f;
        float width;
        Path path;
        float top;
        float bottom;
        float height;
        Paint paint;
        float f2;
        float right;
        float f3;
        float f4;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        palettes = new int[][]{new int[]{-14800299, -9748621, -1937350, -874918}, new int[]{-15521475, -13996160, -8931672, -2496829}, new int[]{-13755577, -8766613, -3645582, -1007234}, new int[]{-15785945, -13872284, -10781543, -4405042}};
        // The seed picks one of the four palettes, also for negative values.
        shader = new LinearGradient(0.0f, dst.top, 0.0f, dst.bottom, palettes[((seed % 4) + 4) % 4], new float[]{0.0f, 0.42f, 0.72f, 1.0f}, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        CanvasDrawer.INSTANCE.drawRect(canvas, "DrawnFacesPersonal_22", dst, paint);
        // Clearing the shader makes the solid colours set below take effect instead of the
        // gradient.
        paint.setShader(null);
        f2 = dst.width() * 0.74f;
        right = dst.left;
        f3 = dst.height() * 0.46f;
        f4 = dst.top;
        float f5 = f2 + right;
        float f6 = f3 + f4;

        // The two circles share a centre at 74% of the width and 46% of the height. The outer one
        // has a radius of 26% of the height and the inner one 13%, drawn outer first so the inner
        // sits on top.
        paint.setColor(1509939616);
        CanvasDrawer.INSTANCE.drawCircle(canvas, "DrawnFacesPersonal_23", f5, f6, dst.height() * 0.26f, paint);
        paint.setColor(-419436610);
        CanvasDrawer.INSTANCE.drawCircle(canvas, "DrawnFacesPersonal_24", f5, f6, dst.height() * 0.13f, paint);
        path = new Path();
        top = dst.left;
        bottom = dst.top;
        height = dst.height() * 0.8f;
        // A hill rises from 80% of the height on the left edge to 72% on the right and is filled
        // down to the bottom edge.
        path.moveTo(top, bottom + height);
        f = dst.left;
        width = dst.width() * 0.25f;
        path.cubicTo(f + width, dst.top + (dst.height() * 0.66f), dst.left + (dst.width() * 0.55f), dst.top + (dst.height() * 0.86f), dst.right, dst.top + (dst.height() * 0.72f));
        path.lineTo(dst.right, dst.bottom);
        path.lineTo(dst.left, dst.bottom);
        path.close();
        paint.setColor(1495276595);
        CanvasDrawer.INSTANCE.drawPath(canvas, "DrawnFacesPersonal_25", path, paint);
        wave = new Path();
        // A lower wave runs from 92% to 88% of the height. It is drawn last, so it covers the
        // bottom of the hill.
        wave.moveTo(dst.left, dst.top + (dst.height() * 0.92f));
        wave.cubicTo(dst.left + (dst.width() * 0.35f), dst.top + (dst.height() * 0.8f), dst.left + (dst.width() * 0.7f), dst.top + (dst.height() * 0.98f), dst.right, dst.top + (dst.height() * 0.88f));
        wave.lineTo(dst.right, dst.bottom);
        wave.lineTo(dst.left, dst.bottom);
        wave.close();
        paint.setColor(-1290531038);
        CanvasDrawer.INSTANCE.drawPath(canvas, "DrawnFacesPersonal_26", wave, paint);
    }

    /**
     * Whole days between the start of today, in the device's local time zone, and the given epoch
     * millis.
     */
    public static final int daysUntil(long millisUtc) {
        // Rounded to the nearest day, so a local midnight across a clock change (a 23 or 25 hour
        // day) still counts whole days. A moment 30 hours ahead gives 1, and one 12 hours before
        // today's midnight gives 0, not -1.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        // Dividing by a double keeps the fraction for Math.round. Example: 36 hours ahead is 1.5
        // days, which rounds to 2.
        return (int) Math.round((millisUtc - cal.getTimeInMillis()) / 86400000.0);
    }

    /**
     * The paint's current size is the starting point, and min(maxSp, textSize) is the smallest
     * size tried. If maxSp is at least the current size, only the current size is tested.
     */
    public static final StaticLayout fitTextLayout(String text, TextPaint basePaint, float boxW, float boxH, float maxSp, boolean wrap) {
        float maxSp2;
        int width;
        Number fit;
        float baseSize;
        float scale;
        float desired;
        float textSize = basePaint.getTextSize();
        maxSp2 = Math.min(maxSp, textSize);
        width = (int) boxW;
        // A layout needs a width of at least 1 px, so a zero or negative box width becomes 1.
        if (width < 1) {
            width = 1;
        }
        ThreadLocal memoryOverride = CanvasWidgets.memoryLimitOverride;
        final TextPaint basePaint2 = basePaint;
        final String str = text;
        final int i = width;
        final float f = boxH;
        TextFitPredicate textFitPredicate = new TextFitPredicate(f, basePaint2, str, i);
        baseSize = maxSp2;

        // Shrink by 5% steps until the text fits; the lower bound is tried last.
        scale = Math.min(baseSize, textSize);
        desired = textSize;
        // Example: at 40 px with a floor of 30, the loop tests 40, 38, 36.1, 34.3, 32.6 and 30.95.
        // The next step, 29.4, is not above 30, so 30 itself is tested and the result is null if
        // that fails too.
        while (true) {
            if (!(desired > scale)) {
                fit = scale;
                if (!(Boolean) textFitPredicate.invoke(fit)) {
                    fit = null;
                }
                break;
            }
            if ((Boolean) textFitPredicate.invoke(desired)) {
                fit = desired;
                break;
            }
            desired = desired * 0.95f;
        }
        if (fit != null) {
            // A size that fits gets no line cap, so the layout holds every line the text needs at
            // that width.
            return PhotoDrawing.buildLayout(basePaint, text, width, fit.floatValue(), Integer.MAX_VALUE);
        }
        if (!wrap) {
            // Returns the paint to its starting size before giving up without a layout.
            basePaint.setTextSize(textSize);
            return null;
        }
        // Nothing fits: keep the smallest size and cut to as many lines as the box can hold.
        int measuredHeight = PhotoDrawing.buildLayout(basePaint, text, width, maxSp2, 1).getHeight();
        // Builds a one-line layout at the floor size to measure its height, then counts how many
        // such lines fit in boxH. Example: a 100 px box with 28 px lines gives 3. The guards keep
        // both the divisor and the line count at 1 or more.
        int lineHeight = (int) (boxH / (measuredHeight < 1 ? 1 : measuredHeight));
        return PhotoDrawing.buildLayout(basePaint, text, width, maxSp2, lineHeight >= 1 ? lineHeight : 1);
    }

    public static final StaticLayout buildLayout(TextPaint paint, String text, int width, float textSizePx, int maxLines) {
        StaticLayout.Builder builder;
        // The caller's paint is changed here and keeps this size after the layout is built.
        paint.setTextSize(textSizePx);

        // Break strategy 2 is Layout.BREAK_STRATEGY_BALANCED. Text past maxLines is cut with an
        // ellipsis at the end, and includePad false leaves out the extra font padding from the
        // height.
        builder = StaticLayout.Builder.obtain(text, 0, text.length(), paint, width).setAlignment(Layout.Alignment.ALIGN_NORMAL).setBreakStrategy(2).setMaxLines(maxLines).setEllipsize(TextUtils.TruncateAt.END).setIncludePad(false);
        StaticLayout staticLayout = builder.build();
        Intrinsics.checkNotNullExpressionValue(staticLayout, "build(...)");
        return staticLayout;
    }

    public PhotoDrawing() {
    }

    /**
     * The getters return the shared static instances and create nothing.
     */
    public static WidgetFaces getSizeBody() {
        return sizeBody;
    }

    public static WidgetFaces getSizeTitle() {
        return sizeTitle;
    }

    public static WidgetLayoutRenderer getAlignEnd() {
        return alignEnd;
    }

    public static WidgetFaces getSizeHeader() {
        return sizeHeader;
    }

    public static WidgetFaces getSizeFooter() {
        return sizeFooter;
    }

    public static WidgetFaces getSizeLabel() {
        return sizeLabel;
    }

    public static WidgetFaces getSizeBase() {
        return sizeBase;
    }

    public static WidgetFaces getSizeDetail() {
        return sizeDetail;
    }

    public static WidgetFaces getSizeHint() {
        return sizeHint;
    }

    public static WidgetLayoutRenderer getAlignStart() {
        return alignStart;
    }

    public static WidgetFaces getSizeCaption() {
        return sizeCaption;
    }

    public static WidgetFaces getSizeIcon() {
        return sizeIcon;
    }
}
