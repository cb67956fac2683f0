/*
 * Zero-argument function returning a square RectF centered on (x, halfSize) with half-side y: for
 * x 50, y 10 and halfSize 30 the result is (40, 20, 60, 40).
 */
package app.widget3;

import android.graphics.RectF;

public final class CenteredRectLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final float halfSize;
    public final float x;
    public final float y;

    public CenteredRectLambda(float x, float y, float halfSize) {
        super(0);
        this.x = x;
        this.y = y;
        this.halfSize = halfSize;
    }

    @Override
    public final Object invoke() {
        float x = this.x;
        float y = this.y;
        float halfSize = this.halfSize;
        return new RectF(x - y, halfSize - y, x + y, halfSize + y);
    }
}
