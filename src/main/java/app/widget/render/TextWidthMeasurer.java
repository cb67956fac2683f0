/*
 * Wraps a TextPaint as a one-argument function that returns a string's measured width as a boxed
 * Float via measureText.
 */
package app.widget.render;

import android.text.TextPaint;

public final class TextWidthMeasurer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int variant;
    public final TextPaint paint;

    public TextWidthMeasurer(TextPaint textPaint, int i) {
        super(1);
        this.variant = i;
        this.paint = textPaint;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every variant value takes the same path; a null string is rejected before measuring.
        switch (this.variant) {
            case 0:
                String it = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                return Float.valueOf(this.paint.measureText(it));
            default:
                String it2 = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it2, "it");
                return Float.valueOf(this.paint.measureText(it2));
        }
    }
}
