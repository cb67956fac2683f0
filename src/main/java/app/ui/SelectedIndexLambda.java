package app.ui;

import app.widget3.Style;

/**
 * Element-style transform of the colour picker (SelectionLambda): kind 2 gives the style with the
 * picked colour, keeping its font and scale.
 */
public final class SelectedIndexLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int value;
    public final int kind;

    public SelectedIndexLambda(int value, int kind) {
        super(1);
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object style) {
        return Style.copy((Style) style, Integer.valueOf(this.value), 0, 0, 6);
    }
}
