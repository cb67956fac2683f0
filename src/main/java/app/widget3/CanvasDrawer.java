/*
 * Wraps Canvas draw calls so that each drawn element gets a per-canvas key, is registered with
 * WidgetElements, and can be recolored by a style stored under that key. A draw path first takes a
 * key from nextKey. When MarkRecorder.marks holds a list, it then records the element's bounds,
 * which the suppliers compute only in that case. Shapes get their paint from tracedPaint, which
 * hands styling to WidgetElements.createStyledPaint. Bitmaps use tintedPaint and drawables use
 * drawDrawable, and both apply a style color themselves. Text goes through prepareText and then
 * drawPreparedText. Keys count up per canvas and are never reset here, so a stored style follows
 * call order rather than the element itself.
 */
package app.widget3;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import app.widget.callbacks.WallpaperClickAction;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CanvasDrawer {
    public static final CanvasDrawer INSTANCE = new CanvasDrawer();
    /**
     * Maps each canvas to a map from key string to times used. Weak keys let a canvas's counts go
     * once the canvas is otherwise unreachable. It is only touched inside nextKey while
     * synchronized on the map, because WeakHashMap is not thread-safe.
     */
    public static final WeakHashMap keyCounts = new WeakHashMap();

    /**
     * The bounds supplier is built from x, y and the bitmap, and it runs only while marks are
     * being recorded.
     */
    public static void drawBitmapAt(Canvas canvas, String str, Bitmap bitmap, float x, float y, Paint paint) {
        canvas.drawBitmap(bitmap, x, y, tintedPaint(canvas, str, paint, new BitmapRectLambda(x, y, bitmap)));
    }

    /**
     * A null source Rect draws the whole bitmap, scaled to fill rectF.
     */
    public static void drawBitmapInRect(Canvas canvas, String str, Bitmap bitmap, RectF rectF, Paint paint) {
        canvas.drawBitmap(bitmap, (Rect) null, rectF, tintedPaint(canvas, str, paint, new RectCopyLambda(rectF, 1)));
    }

    public static void drawFittedText(Canvas canvas, String str, String str2, float x, float y, TextPaint textPaint, float maxWidth) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(str2, "text");
        // The prepared paint is a fresh TextPaint copy, so the setTextSize below changes only that
        // copy and never the caller's textPaint.
        PreparedText prepareText = prepareText(canvas, str, str2, textPaint);
        Paint paint = prepareText.paint;
        float measureText = paint.measureText(str2);
        float fitWidth = 1.0f;
        // The measured width and maxWidth are both floored at 1 so the ratio below never divides
        // by zero; a maxWidth under 1 is treated as 1.
        if (measureText < 1.0f) {
            measureText = 1.0f;
        }
        // Example: text measuring 200 with maxWidth 150 and size 30 gives min(1, 0.75) * 30 =
        // 22.5. Text measuring 100 gives min(1, 1.5), so it keeps size 30.
        float textSize = paint.getTextSize();
        if (maxWidth >= 1.0f) {
            fitWidth = maxWidth;
        }
        // Shrink the text only when it is wider than the available width
        paint.setTextSize(Math.min(1.0f, fitWidth / measureText) * textSize);
        drawPreparedText(canvas, prepareText, str2, x, y);
    }

    /**
     * Registers the drawable as an "Icon" element under a fresh key and draws it within its own
     * bounds, tinted with SRC_IN when the key's style has a color.
     */
    public static void drawDrawable(Canvas canvas, String str, Drawable drawable) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        String nextKey = nextKey(canvas, str);
        int recording = 0;
        if (MarkRecorder.marks.get() != null) {
            recording = 1;
        }
        if (recording != 0) {
            // Records a copy of the drawable's bounds, so later changes to the drawable's bounds
            // do not alter the mark.
            MarkRecorder.recordDraw(canvas, nextKey, new RectF(drawable.getBounds()));
        }
        WidgetElements.addElementStyle(WidgetElements.currentWidgetId(), new ElementInfo(0, 112, nextKey, "Icon", false));
        Style style = WidgetElements.getStyle(nextKey, WidgetElements.currentWidgetId());
        Integer num2 = style == null ? null : style.color;
        // Saved before tinting so the drawable's own filter can be put back after the draw.
        ColorFilter colorFilter = drawable.getColorFilter();
        if (num2 != null) {
            drawable.setColorFilter(new PorterDuffColorFilter(num2.intValue(), PorterDuff.Mode.SRC_IN));
        }
        drawable.draw(canvas);
        // The filter is restored only when a tint was applied, so an untinted draw leaves the
        // drawable exactly as it was.
        if (num2 != null) {
            drawable.setColorFilter(colorFilter);
        }
    }

    /**
     * Works out where the text lands on the canvas in pixels, registers that rectangle with
     * WidgetElements and adds it to any recording, then draws the text with the prepared paint.
     */
    public static void drawPreparedText(Canvas canvas, PreparedText preparedText, String str, float x, float y) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(preparedText, "prepared");
        Intrinsics.checkNotNullParameter(str, "text");
        Rect rect = new Rect();
        int length = str.length();
        Paint paint = preparedText.paint;
        // getTextBounds gives the ink box relative to the baseline origin, as if the text were
        // left-aligned.
        paint.getTextBounds(str, 0, length, rect);
        Paint.Align textAlign = paint.getTextAlign();
        // Shift the measured bounds to where the aligned text actually starts
        float offset = 0.0f;
        if (textAlign != null) {
            offset = switch (textAlign) {
                // Example: centered text 80 wide drawn at x = 100 shifts the box by -40, so it
                // starts near 60.
                case CENTER -> -paint.measureText(str) / 2.0f;
                case RIGHT -> -paint.measureText(str);
                default -> 0.0f;
            };
        }
        RectF rectF = new RectF(rect);
        rectF.offset(offset + x, y);
        // Maps the rectangle through the canvas matrix, so translation and scaling already applied
        // to the canvas show up in the stored bounds.
        canvas.getMatrix().mapRect(rectF);
        // The registered text is cut to its first 48 characters, and the canvas size is stored
        // beside the mapped bounds.
        WidgetElements.addElementStyle(WidgetElements.currentWidgetId(), new ElementInfo(preparedText.slot, kotlin.text.StringsKt.take(str, 48), true, paint.getColor(), rectF, canvas.getWidth(), canvas.getHeight()));
        List recording = (List) MarkRecorder.marks.get();
        if (recording != null) {
            // Passes a copy so that the mark and the registered element never share one RectF.
            MarkRecorder.addMark(recording, preparedText.slot, new RectF(rectF), str);
        }
        // Draws at the original (x, y) and not at the offset box; the alignment is handled by the
        // paint itself.
        canvas.drawText(str, x, y, paint);
    }

    public static void drawTextAt(Canvas canvas, String str, String str2, float x, float y, TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(str2, "text");
        drawPreparedText(canvas, prepareText(canvas, str, str2, textPaint), str2, x, y);
    }

    /**
     * Registers an "Image" element and returns the caller's paint unchanged when the key has no
     * style color, so a null paint stays null. With a color, it returns a new paint: a copy of the
     * caller's, or an anti-aliased one. Its SRC_IN filter gives every visible pixel the style
     * color and keeps the bitmap's alpha.
     */
    public static Paint tintedPaint(Canvas canvas, String str, Paint paint, kotlin.jvm.functions.Function0 boundsSupplier) {
        String nextKey = nextKey(canvas, str);
        if (MarkRecorder.marks.get() != null) {
            MarkRecorder.recordDraw(canvas, nextKey, (RectF) boundsSupplier.invoke());
        }
        WidgetElements.addElementStyle(WidgetElements.currentWidgetId(), new ElementInfo(0, 112, nextKey, "Image", false));
        Style style = WidgetElements.getStyle(nextKey, WidgetElements.currentWidgetId());
        Integer color = style == null ? null : style.color;
        if (color == null) {
            return paint;
        }
        Paint paint2 = paint != null ? new Paint(paint) : new Paint(Paint.ANTI_ALIAS_FLAG);
        paint2.setColorFilter(new PorterDuffColorFilter(color.intValue(), PorterDuff.Mode.SRC_IN));
        return paint2;
    }

    // Numbers repeated keys per canvas so every draw call gets its own slot name
    public static String nextKey(Canvas canvas, String str) {
        String str2;
        WeakHashMap weakHashMap = keyCounts;
        // Both the lookup and the increment happen under one lock, so two threads drawing on the
        // same canvas cannot get the same suffix.
        synchronized (weakHashMap) {
            Object obj = weakHashMap.get(canvas);
            if (obj == null) {
                obj = new LinkedHashMap();
                weakHashMap.put(canvas, obj);
            }
            Map map = (Map) obj;
            Integer num = (Integer) map.get(str);
            // Example: three calls with "bg" on one canvas return "draw:bg:0", "draw:bg:1" and
            // "draw:bg:2". A different canvas starts again at 0.
            int intValue = num != null ? num.intValue() : 0;
            map.put(str, Integer.valueOf(intValue + 1));
            str2 = "draw:" + str + ":" + intValue;
        }
        return str2;
    }

    /**
     * Calling getClass on canvasDrawer throws if it is null. The bounds supplier is invoked only
     * while recording, and the returned paint comes from createStyledPaint using the key and the
     * shape label str2.
     */
    public static Paint tracedPaint(CanvasDrawer canvasDrawer, Canvas canvas, String str, Paint paint, String str2, kotlin.jvm.functions.Function0 boundsSupplier) {
        canvasDrawer.getClass();
        String nextKey = nextKey(canvas, str);
        if (MarkRecorder.marks.get() != null) {
            MarkRecorder.recordDraw(canvas, nextKey, (RectF) boundsSupplier.invoke());
        }
        return WidgetElements.createStyledPaint(nextKey, str2, paint, false);
    }

    /**
     * Takes the text's key from nextKey and builds the paint from the first 48 characters of the
     * text. The paint is wrapped in a new TextPaint so that later size changes stay on the
     * prepared copy.
     */
    public static PreparedText prepareText(Canvas canvas, String str, String str2, TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(str, "key");
        Intrinsics.checkNotNullParameter(str2, "text");
        Intrinsics.checkNotNullParameter(textPaint, "paint");
        String nextKey = nextKey(canvas, str);
        return new PreparedText(nextKey, new TextPaint(WidgetElements.createStyledPaint(nextKey, kotlin.text.StringsKt.take(str2, 48), textPaint, true)));
    }

    public static void drawArc(Canvas canvas, String str, RectF rectF, float startAngle, float sweepAngle, boolean useCenter, Paint paint) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(str, "key");
        canvas.drawArc(rectF, startAngle, sweepAngle, useCenter, tracedPaint(INSTANCE, canvas, str, paint, "", new RectCopyLambda(rectF, 0)));
    }

    public static void drawCircle(Canvas canvas, String str, float cx, float cy, float radius, Paint paint) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(str, "key");
        canvas.drawCircle(cx, cy, radius, tracedPaint(INSTANCE, canvas, str, paint, "Circle", new CenteredRectLambda(cx, radius, cy)));
    }

    public static void drawLine(Canvas canvas, String str, float startX, float startY, float stopX, float stopY, Paint paint) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(str, "key");
        // RectFSupplier variant 0 receives (startX, stopX, startY, stopY). Example: a line from
        // (50, 10) to (20, 40) records the box (20, 10, 50, 40).
        canvas.drawLine(startX, startY, stopX, stopY, tracedPaint(INSTANCE, canvas, str, paint, "Line", new RectFSupplier(startX, stopX, startY, stopY, 0)));
    }

    public static void drawOval(Canvas canvas, String str, RectF rectF, Paint paint) {
        canvas.drawOval(rectF, tracedPaint(INSTANCE, canvas, str, paint, "Oval", new RectCopyLambda(rectF, 2)));
    }

    public static void drawPath(Canvas canvas, String str, Path path, Paint paint) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(str, "key");
        Intrinsics.checkNotNullParameter(path, "path");
        canvas.drawPath(path, tracedPaint(INSTANCE, canvas, str, paint, "Shape", new WallpaperClickAction(14, path)));
    }

    public static void drawRectCoords(Canvas canvas, String str, float left, float top, float right, float bottom, Paint paint) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // Variant 1 copies the four coordinates as given. A rect passed with left greater than
        // right is recorded inverted, just as it was drawn.
        canvas.drawRect(left, top, right, bottom, tracedPaint(INSTANCE, canvas, str, paint, "Panel", new RectFSupplier(left, top, right, bottom, 1)));
    }

    public static void drawRect(Canvas canvas, String str, RectF rectF, Paint paint) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(rectF, "rect");
        canvas.drawRect(rectF, tracedPaint(INSTANCE, canvas, str, paint, "Panel", new RectCopyLambda(rectF, 3)));
    }

    public static void drawRoundRect(Canvas canvas, String str, RectF rectF, float rx, float ry, Paint paint) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(str, "key");
        Intrinsics.checkNotNullParameter(rectF, "rect");
        canvas.drawRoundRect(rectF, rx, ry, tracedPaint(INSTANCE, canvas, str, paint, "Panel", new RectCopyLambda(rectF, 4)));
    }

    /** Kotlin faces call drawTextAt under this name: draws text at (x, y) as a styled, traced element. */
    public static void drawText(Canvas canvas, String key, String text, float x, float y, TextPaint textPaint) {
        drawTextAt(canvas, key, text, x, y, textPaint);
    }

    /** drawPreparedText under the name the Kotlin faces use. */
    public static void drawPrepared(Canvas canvas, PreparedText preparedText, String text, float x, float y) {
        drawPreparedText(canvas, preparedText, text, x, y);
    }

    /** drawFittedText under the name the Kotlin faces use: shrinks the text to maxWidth only when wider. */
    public static void drawTextFitted(Canvas canvas, String key, String text, float x, float y, TextPaint textPaint, float maxWidth) {
        drawFittedText(canvas, key, text, x, y, textPaint, maxWidth);
    }
}
