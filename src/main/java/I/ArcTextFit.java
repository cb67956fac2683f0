package I;

import android.graphics.Paint;

/**
 * One-argument lambda group of the studio renderer, as NodeDrawer builds it: kind 4 (the only kind
 * the program constructs) tells FontFitter.searchBoundary whether text drawn along an arc fits at a
 * candidate size: the paint takes the size, and the text's measured width must not pass the arc's
 * length. The paint keeps the last size tried; NodeDrawer sets the found size afterwards.
 */
public final class ArcTextFit extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final Paint paint;
    public final String text;
    public final float length;
    public final int kind;

    public ArcTextFit(Paint paint, String text, float length, int kind) {
        super(1);
        this.paint = paint;
        this.text = text;
        this.length = length;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object size) {
        if (this.kind != 4) {
            throw new IllegalStateException("I.ArcTextFit kind " + this.kind + " is not built by the program");
        }
        this.paint.setTextSize(((Number) size).floatValue());
        return Boolean.valueOf(this.paint.measureText(this.text) <= this.length);
    }
}
