/*
 * Zero-argument function that returns a new RectF copied from the held rect. Each index branch,
 * default included, builds the same copy, so index does not change the result, and edits to the
 * copy leave the held rect alone.
 */
package app.widget3;

import android.graphics.RectF;

public final class RectCopyLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int index;
    public final RectF rect;

    public RectCopyLambda(RectF rect, int index) {
        super(0);
        this.index = index;
        this.rect = rect;
    }

    @Override
    public final Object invoke() {
        RectF rectF = this.rect;
        switch (this.index) {
            case 0:
                return new RectF(rectF);
            case 1:
                return new RectF(rectF);
            case 2:
                return new RectF(rectF);
            case 3:
                return new RectF(rectF);
            default:
                return new RectF(rectF);
        }
    }
}
