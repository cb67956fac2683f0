/*
 * Supplies bounds lazily for CanvasDrawer. Each invoke builds a new RectF from the four stored
 * floats, and variant chooses how they are read, so callers can keep or change the result freely.
 */
package app.widget3;

import android.graphics.RectF;

public final class RectFSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public RectFSupplier(float left, float top, float right, float bottom, int variant) {
        super(0);
        this.variant = variant;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                // Normalized bounds of a line: first pair is the x values, second pair the y values
                return new RectF(Math.min(this.left, this.top), Math.min(this.right, this.bottom), Math.max(this.left, this.top), Math.max(this.right, this.bottom));
            // Variant 1 and any other value copy the floats in order without sorting them, so
            // inverted coordinates stay inverted.
            case 1:
                return new RectF(this.left, this.top, this.right, this.bottom);
            default:
                return new RectF(this.left, this.top, this.right, this.bottom);
        }
    }
}
