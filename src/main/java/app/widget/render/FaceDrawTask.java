package app.widget.render;

import android.graphics.Canvas;

/**
 * One draw of a drawn widget's face into its bitmap (CanvasWidgets.renderBitmap): the canvas is
 * already translated by the inset, so the face gets the bitmap's size less the inset on every side
 * (at least 1 px each way) and the widget's TextStyle.
 */
public final class FaceDrawTask {
    public final CanvasPainter face;
    public final Canvas canvas;
    public final int bitmapWidth;
    public final float inset;
    public final int bitmapHeight;
    public final TextStyle style;

    public FaceDrawTask(CanvasPainter face, Canvas canvas, int bitmapWidth, float inset, int bitmapHeight, TextStyle style) {
        this.face = face;
        this.canvas = canvas;
        this.bitmapWidth = bitmapWidth;
        this.inset = inset;
        this.bitmapHeight = bitmapHeight;
        this.style = style;
    }

    public void draw() {
        float width = Math.max(1.0f, this.bitmapWidth - 2.0f * this.inset);
        float height = Math.max(1.0f, this.bitmapHeight - 2.0f * this.inset);
        this.face.draw(this.canvas, width, height, this.style);
    }
}
