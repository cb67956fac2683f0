package app.dispatch;

import app.widget3.Style;

/**
 * Element-style transform of a choice dialog (ApplyClickListener): kind 2 gives the style with the
 * font options[which], keeping its colour and scale.
 */
public final class SelectedOptionLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int[] options;
    public final int which;
    public final int kind;

    public SelectedOptionLambda(int[] options, int which, int kind) {
        super(1);
        this.options = options;
        this.which = which;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object style) {
        return Style.copy((Style) style, null, this.options[this.which], 0, 5);
    }
}
