/*
 * Tests a candidate float. invoke builds a layout of the text at the fixed width through
 * PhotoDrawing.buildLayout, with no line limit, and returns true when its height is at most
 * maxHeight.
 */
package app.widget.render;

import android.text.TextPaint;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TextFitPredicate extends Lambda implements Function1 {
    public final float maxHeight;
    public final TextPaint paint;
    public final String text;
    public final int width;

    public TextFitPredicate(float maxHeight, TextPaint paint, String str, int i) {
        super(1);
        this.maxHeight = maxHeight;
        this.paint = paint;
        this.text = str;
        this.width = i;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        float f = ((Number) obj).floatValue();
        return PhotoDrawing.buildLayout(this.paint, this.text, this.width, f, Integer.MAX_VALUE).getHeight() <= this.maxHeight;
    }
}
