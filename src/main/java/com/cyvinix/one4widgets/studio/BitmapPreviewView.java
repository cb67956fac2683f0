/*
 * Draws a preview bitmap scaled to fit inside the view and centred, then an optional overlay
 * bitmap stretched into a frame rectangle given in the preview bitmap's own pixel coordinates.
 * Both image and overlay are set from outside. onDraw draws nothing when image is null or its
 * bitmap is recycled, and draws only the base when overlay is null or recycled.
 */
package com.cyvinix.one4widgets.studio;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class BitmapPreviewView extends View {
    public StudioHomePreview image;
    public Bitmap overlay;

    public BitmapPreviewView(Context context) {
        super(context);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        StudioHomePreview i = this.image;
        if (i == null) {
            return;
        }
        Bitmap bitmap = i.bitmap;
        if (bitmap.isRecycled()) {
            return;
        }
        float viewWidth = getWidth();
        int width = bitmap.getWidth();
        // The smaller ratio keeps the whole bitmap visible: a 200x100 bitmap in a 400x400 view
        // gives min(2, 4) = 2, so it is drawn at 400x200.
        float fit = Math.min(viewWidth / width, (float) getHeight() / bitmap.getHeight());
        canvas.save();
        // Horizontal centring offset: in that example (400 - 200*2)/2 = 0.
        float a = (getWidth() - (bitmap.getWidth() * fit)) / 2;
        float a2 = k1.OutlinedSnippets.centredOffset(bitmap.getHeight(), fit, (float) getHeight(), 2);
        canvas.translate(a, a2);
        canvas.scale(fit, fit);
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, new Paint(Paint.FILTER_BITMAP_FLAG));
        // A second save lets the frame translation be undone on its own; the two restores at the
        // end pop both saves in reverse order.
        canvas.save();
        RectF frame = i.frame;
        // Applied after the scale, so frame coordinates are in base-bitmap pixels and are enlarged
        // by the same fit factor.
        canvas.translate(frame.left, frame.top);
        Bitmap bitmap2 = this.overlay;
        if (bitmap2 != null) {
            if (!bitmap2.isRecycled()) {
                bitmap = bitmap2;
            }
            else {
                bitmap = null;
            }
            if (bitmap != null) {
                // A null source rect draws the whole overlay, stretched to the frame's width and
                // height whatever its own aspect ratio.
                canvas.drawBitmap(bitmap, null, new RectF(0.0f, 0.0f, frame.width(), frame.height()), new Paint(Paint.FILTER_BITMAP_FLAG));
            }
        }
        canvas.restore();
        canvas.restore();
    }
}
