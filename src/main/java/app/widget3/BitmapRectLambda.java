/*
 * Zero-argument function that returns a new RectF with its top-left corner at (left, top) and the
 * bitmap's pixel size; for left 10, top 20 and a 100×50 bitmap it gives (10, 20, 110, 70).
 */
package app.widget3;

import android.graphics.Bitmap;
import android.graphics.RectF;

public final class BitmapRectLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Bitmap bitmap;
    public final float left;
    public final float top;

    public BitmapRectLambda(float left, float top, Bitmap bitmap) {
        super(0);
        this.left = left;
        this.top = top;
        this.bitmap = bitmap;
    }

    @Override
    public final Object invoke() {
        Bitmap bitmap = this.bitmap;
        float width = bitmap.getWidth();
        float left = this.left;
        float height = bitmap.getHeight();
        float top = this.top;
        return new RectF(left, top, width + left, height + top);
    }
}
