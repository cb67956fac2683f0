/*
 * Paints a widget canvas background onto an Android Canvas by surface kind: nothing for
 * TRANSPARENT, a flat fill for SOLID, and otherwise a bitmap from renderSurface. renderSurface
 * builds that bitmap at reduced size from the background color, a linear gradient and the
 * looked-up image, box-blurs it for PHOTO and GLASS when given a radius, and caches it under a key
 * made of the colors, kind, angle, image frame and generation, fill mode, size and radius.
 * drawSurface stretches the result to full size and, for GLASS, adds a tint coat and optional
 * border inside a layer faded by the surface opacity. blurPixel is the per-sample accumulator for
 * the blur loops.
 */
package com.cyvinix.one4widgets.studio;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import app.widget3.BitmapCache;
import com.google.android.gms.internal.ads.Xp;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public abstract class SurfaceRenderer {
    /**
     * Shared by every renderSurface call, whatever canvas or surface it is for.
     */
    public static final BitmapCache bitmapCache = new BitmapCache(6291456, 2);

    // Adds one clamped sample of a row or column to the running channel sums.
    public static final void blurPixel(Ref.ObjectRef bits, int y, Ref.IntRef alphaSum, Ref.IntRef redSum, Ref.IntRef greenSum, Ref.IntRef blueSum, boolean horizontal, int width, int imageSize, int offset, int weight) {
        int bitsAt;
        int[] pixels = (int[]) bits.element;

        if (horizontal) {
            int rowOffset = y * width;
            // Offsets beyond the row are clamped to the nearest edge pixel, so a window reaching
            // past the border repeats the edge color; offset -3 reads pixel 0.
            bitsAt = kotlin.ranges.RangesKt.coerceIn(offset, 0, imageSize - 1) + rowOffset;
        }
        else {
            int colOffset = width;
            // Vertical mode walks a column: the index is the clamped row times width plus the
            // column, which y holds here.
            bitsAt = kotlin.ranges.RangesKt.coerceIn(offset, 0, imageSize - 1) * colOffset + y;
        }

        int pixel = pixels[bitsAt];
        // The unsigned shift keeps alpha in 0 to 255; weight is +1 to add a sample and -1 to
        // remove one as the window slides.
        alphaSum.element += (pixel >>> 24) * weight;
        redSum.element += ((pixel >>> 16) & 0xFF) * weight;
        greenSum.element += ((pixel >>> 8) & 0xFF) * weight;
        blueSum.element += (pixel & 0xFF) * weight;
    }

    /**
     * i is handed to renderSurface as the frame selector for the image map, and width and height
     * are the full drawing size.
     */
    public static void drawSurface(Canvas canvas, StudioCanvas studioCanvas, Map map, int i, float width, float height) {
        Paint backgroundFillPaint;
        Paint glassTintPaint;
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(studioCanvas, "definition");
        StudioSurface studioSurface = studioCanvas.getSurface();
        if (studioSurface.getKind() == SurfaceKind.TRANSPARENT) {
            return;
        }
        // SOLID fills the whole clip with the background color, without reference to width or
        // height.
        if (studioSurface.getKind() == SurfaceKind.SOLID) {
            canvas.drawColor((int) studioCanvas.getBackground());
            return;
        }

        int saveCount = 0;
        boolean isGlass = studioSurface.getKind() == SurfaceKind.GLASS;
        if (isGlass) {
            // The layer makes the opacity apply to the bitmap, tint and border together; opacity
            // 0.5 gives alpha (int)127.5 = 127.
            saveCount = canvas.saveLayerAlpha(0.0f, 0.0f, width, height, (int) ((float) 255 * studioSurface.getOpacity()));
        }

        float blur = 0.0f;
        if (studioSurface.getKind() == SurfaceKind.GLASS) {
            blur = studioSurface.getBlur();
        }

        // A blur radius is passed only for GLASS, so PHOTO surfaces are never blurred on this
        // path.
        Bitmap renderSurface = renderSurface(studioCanvas, map, i, blur, width, height);

        RectF rectF = new RectF(0.0f, 0.0f, width, height);

        backgroundFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

        // A null source rect stretches the whole reduced bitmap to the full width and height, with
        // filtering smoothing the upscale.
        canvas.drawBitmap(renderSurface, null, rectF, backgroundFillPaint);

        if (isGlass) {
            glassTintPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

            glassTintPaint.setColor((int) studioSurface.getTint());
            // Coat scales the tint's own alpha: a tint alpha of 200 with coat 0.5 gives 100.
            float alphaVal = (float) Color.alpha(glassTintPaint.getColor()) * studioSurface.getCoat();
            glassTintPaint.setAlpha((int) alphaVal);

            canvas.drawRect(0.0f, 0.0f, width, height, glassTintPaint);

            if (studioSurface.getBorder() > 0.0f) {
                glassTintPaint.setStyle(Paint.Style.STROKE);
                float border = studioSurface.getBorder();
                glassTintPaint.setStrokeWidth(border);
                glassTintPaint.setColor((int) studioSurface.getBorderColor());

                Path shapePath = StudioEditorHelpers.canvasShapePath(studioCanvas, width, height, studioSurface.getBorder() / 2);
                canvas.drawPath(shapePath, glassTintPaint);
            }
        }
        // Only the glass branch sets saveCount, so the layer restore runs only for GLASS.
        if (saveCount != 0) {
            canvas.restoreToCount(saveCount);
        }
    }

    /**
     * sourceFillAmount selects the frame key used to look up the image in map; a missing entry
     * means no image is drawn and GLASS falls back to a gradient.
     */
    public static Bitmap renderSurface(StudioCanvas studioCanvas, Map map, int sourceFillAmount, float blurRadius, float originalWidth, float originalHeight) {
        Bitmap bitmap;
        Intrinsics.checkNotNullParameter(studioCanvas, "canvas");

        StudioSurface studioSurface = studioCanvas.getSurface();
        String imageFrame = studioSurface.frame(sourceFillAmount);

        bitmap = (Bitmap) map.get(imageFrame);

        Canvas canvas;
        Paint bitmapPaint;

        // Surfaces are rendered at no more than 384px on the longer side.
        int targetWidth = 384;
        // The factor never exceeds 1, so small areas keep full size: a 1000x500 area gives
        // min(0.384, 0.768) = 0.384 and a 384x192 buffer.
        float scaleFactor = Math.min(1.0f, Math.min(targetWidth / originalWidth, targetWidth / originalHeight));
        int newWidth = (int) (originalWidth * scaleFactor);
        // Clamped to 1 so createBitmap never gets a zero dimension for very thin or empty areas.
        if (newWidth < 1) {
            newWidth = 1;
        }
        int newHeight = (int) (originalHeight * scaleFactor);
        if (newHeight < 1) {
            newHeight = 1;
        }

        long background = studioCanvas.getBackground();
        SurfaceKind surfaceKind = studioSurface.getKind();
        long endColor = studioSurface.getEndColor();
        float rotationAngle = studioSurface.getAngle();
        // The image's generation id is part of the key, so changing the source image's pixels
        // gives a new key.
        Integer gradientEndAngle = bitmap != null ? bitmap.getGenerationId() : null;
        boolean horizontalScale = studioSurface.getImageFill();

        String cacheKey = background + "/" + surfaceKind + "/" + endColor + "/" + rotationAngle + "/" + imageFrame + "/" + gradientEndAngle + "/" + horizontalScale + "/" + newWidth + "/" + newHeight + "/" + blurRadius;

        BitmapCache bitmapCache2 = bitmapCache;
        Object o = bitmapCache2.get(cacheKey);

        if (o != null) {
            return (Bitmap) o;
        }

        Bitmap buffer = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
        canvas = Xp.l(buffer, "createBitmap(...)", buffer);
        // Every other kind starts from the background color, which also shows in the margins
        // around a fitted image.
        if (studioSurface.getKind() != SurfaceKind.TRANSPARENT) {
            canvas.drawColor((int) studioCanvas.getBackground());
        }

        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

        // && binds tighter than ||, so GRADIENT always gets the gradient and GLASS only when there
        // is no image.
        if (studioSurface.getKind() == SurfaceKind.GRADIENT || studioSurface.getKind() == SurfaceKind.GLASS && bitmap == null) {
            double angle = Math.toRadians(studioSurface.getAngle());
            float dx = (float) Math.cos(angle);

            // The gradient passes through the centre along the angle; at 0 degrees with an even
            // width it runs from x = 0 to x = newWidth at half height.
            float halfDx = dx * (float) newWidth / 2;
            float halfDy = ((float) Math.sin(angle)) * ((float) newHeight) / 2;
            float centerX = (float) (newWidth / 2);
            float centerY = (float) (newHeight / 2);

            bitmapPaint.setShader(new LinearGradient(
                    centerX - halfDx, centerY - halfDy,
                    centerX + halfDx, centerY + halfDy,
                    (int) studioCanvas.getBackground(), (int) studioSurface.getEndColor(),
                    Shader.TileMode.CLAMP));

            canvas.drawRect(0.0f, 0.0f, newWidth, (float) newHeight, bitmapPaint);
            bitmapPaint.setShader(null);
        }

        if (bitmap != null && kotlin.collections.CollectionsKt.listOf(new SurfaceKind[]{SurfaceKind.PHOTO, SurfaceKind.GLASS}).contains(studioSurface.getKind())) {
            float scaleFactor2;
            // imageFill picks cover (max, crops the image) over contain (min, leaves margins): a
            // 100x50 image in a 200x200 buffer scales by 4 with fill and by 2 without.
            if (studioSurface.getImageFill()) {
                scaleFactor2 = Math.max((float) newWidth / bitmap.getWidth(), (float) newHeight / bitmap.getHeight());
            } else {
                scaleFactor2 = Math.min((float) newWidth / bitmap.getWidth(), (float) newHeight / bitmap.getHeight());
            }

            float width2 = bitmap.getWidth() * scaleFactor2;
            float height2 = bitmap.getHeight() * scaleFactor2;
            // The scaled image is centred; with cover its overflow falls outside the buffer and is
            // cut off.
            canvas.drawBitmap(bitmap, null, new RectF((newWidth - width2) / 2, (newHeight - height2) / 2, (newWidth + width2) / 2, (newHeight + height2) / 2), bitmapPaint);
        }

        if (blurRadius > 0.0f && kotlin.collections.CollectionsKt.listOf(new SurfaceKind[]{SurfaceKind.PHOTO, SurfaceKind.GLASS}).contains(studioSurface.getKind())) {
            // The radius is converted to buffer pixels, so 40 at scale 0.5 becomes 20 before the
            // kotlin.ranges.RangesKt.coerceIn call with 1 and 36.
            int clamp = kotlin.ranges.RangesKt.coerceIn((int) (blurRadius * scaleFactor), 1, 36) + 0;
            // The blur reads the buffer's real size, which matches newWidth and newHeight.
            int width3 = buffer.getWidth();
            int height3 = buffer.getHeight();

            Ref.ObjectRef pixelsRef = new Ref.ObjectRef();
            int[] pixels = new int[width3 * height3];
            buffer.getPixels(pixels, 0, width3, 0, 0, width3, height3);
            pixelsRef.element = pixels;

            // Two passes of a separable box blur, each horizontal then vertical.
            for (int pass = 0; pass < 2; pass++) {
                for (Boolean flag : kotlin.collections.CollectionsKt.listOf(new Boolean[]{Boolean.TRUE, Boolean.FALSE})) {
                    boolean booleanValue = flag;
                    // A fresh output array for each direction, because every read must come from
                    // the previous pass's result.
                    int[] tempBuffer = new int[((int[]) pixelsRef.element).length];

                    int dimension1;
                    int dimension2;

                    if (booleanValue) {
                        dimension2 = width3;
                    }
                    else {
                        dimension2 = height3;
                    }

                    if (booleanValue) {
                        dimension1 = height3;
                    }
                    else {
                        dimension1 = width3;
                    }

                    // Each row or column first sums the window from -clamp to clamp around
                    // position 0, with edge samples clamped.
                    for (int line = 0; line < dimension1; line++) {
                        Ref.IntRef alphaHolder = new Ref.IntRef();
                        Ref.IntRef redHolder = new Ref.IntRef();
                        Ref.IntRef greenHolder = new Ref.IntRef();
                        Ref.IntRef blueHolder = new Ref.IntRef();

                        for (int offset = -clamp; offset <= clamp; offset++) {
                            blurPixel(pixelsRef, line, alphaHolder, redHolder, greenHolder, blueHolder, booleanValue, width3, dimension2, offset, 1);
                        }

                        // Every output pixel is the window sum divided by this count; clamp 2
                        // averages 5 samples per channel.
                        int blurSize = ((clamp * 2) + 1);

                        for (int position = 0; position < dimension2; position++) {
                            int index;
                            if (booleanValue) {
                                index = kotlin.ranges.RangesKt.coerceIn(position, 0, dimension2 - 1) + (line * width3);
                            }
                            else {
                                index = (kotlin.ranges.RangesKt.coerceIn(position, 0, dimension2 - 1) * width3) + line;
                            }
                            tempBuffer[index] = ((int) (((long) alphaHolder.element / blurSize) << 24)) | ((int) (((long) redHolder.element / blurSize) << 16)) | ((int) (((long) greenHolder.element / blurSize) << 8)) | ((int) (((long) blueHolder.element / blurSize) << 0));
                            // Slides the window one step: the sample at position - clamp leaves
                            // and the one at position + clamp + 1 enters, so each output costs two
                            // reads instead of a full window.
                            blurPixel(pixelsRef, line, alphaHolder, redHolder, greenHolder, blueHolder, booleanValue, width3, dimension2, position - clamp, -1);
                            blurPixel(pixelsRef, line, alphaHolder, redHolder, greenHolder, blueHolder, booleanValue, width3, dimension2, position + clamp + 1, 1);
                        }
                    }
                    pixelsRef.element = tempBuffer;
                }
            }

            Bitmap newBlurredBitmap = Bitmap.createBitmap((int[]) pixelsRef.element, width3, height3, Bitmap.Config.ARGB_8888);
            Intrinsics.checkNotNullExpressionValue(newBlurredBitmap, "createBitmap(...)");

            // The unblurred buffer is recycled; only the blurred copy is cached and returned.
            buffer.recycle();
            buffer = newBlurredBitmap;
        }

        bitmapCache2.put(cacheKey, buffer);
        return buffer;
    }
}
