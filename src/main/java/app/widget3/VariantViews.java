package app.widget3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Builds one size variant of a responsive widget: the widget's builder applied to the layout.
 * kind only tells the call sites apart (0 landscape and 1 portrait of a two-orientation widget,
 * 2 portrait, 3 landscape and 4 stacked of a responsive one); each builds the same way, the
 * caller having set the orientation flag or the size override first.
 */
public final class VariantViews implements Function0 {
    public final Function1 builder;
    public final LayoutSize layout;
    public final int kind;

    public VariantViews(Function1 builder, LayoutSize layout, int kind) {
        this.builder = builder;
        this.layout = layout;
        this.kind = kind;
    }

    public final Object build() {
        return this.builder.invoke(this.layout);
    }

    @Override
    public final Object invoke() {
        return build();
    }
}
