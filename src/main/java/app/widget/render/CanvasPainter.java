/*
 * Draws onto a canvas at two float measures, styled by a TextStyle.
 */
package app.widget.render;

import android.graphics.Canvas;

public interface CanvasPainter {
    void draw(Canvas canvas, float f, float f2, TextStyle textStyle);
}
