package app.widget.action;

/**
 * A placement block of a layout's measure step (a lambda group the shrinker merged; kind tells which
 * call site built it). Kind 9, the only one a file builds (OffsetLayoutMeasure): the child is placed
 * at the layout's origin.
 */
public final class PlaceLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final androidx.compose.ui.layout.Placeable placeable;
    public final int kind;

    public PlaceLambda(androidx.compose.ui.layout.Placeable placeable, int kind) {
        super(1);
        this.placeable = placeable;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope) {
        ((androidx.compose.ui.layout.Placeable.PlacementScope) scope).placeRelative(this.placeable, 0, 0, 0.0F);
        return kotlin.Unit.INSTANCE;
    }
}
