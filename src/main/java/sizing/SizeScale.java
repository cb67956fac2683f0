package sizing;

import app.widget3.WidgetSizeSpec;

import kotlin.jvm.internal.Intrinsics;

/**
 * Text sizes scaled to the widget's cell size.
 */
public final class SizeScale {
    private SizeScale() {
    }

    /** The base size in sp scaled by the widget's size; text is the label the size is for. */
    public static float fontSize(String text, String message, WidgetSizeSpec spec, float baseSp) {
        Intrinsics.checkNotNullExpressionValue(text, message);
        return spec.getScaleValue() * baseSp;
    }
}
