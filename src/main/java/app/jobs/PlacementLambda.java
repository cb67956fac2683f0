package app.jobs;

/**
 * A placement block of a layout's measure step (a lambda group the shrinker merged; kind tells which
 * call site built it). Kind 2, the only one a file builds (OffsetLayoutMeasure): the child is placed
 * offset pixels before the leading edge, so the leading part it was measured wider by falls outside.
 */
public final class PlacementLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int offset;
    public final int kind;
    public final androidx.compose.ui.layout.Placeable placeable;

    public PlacementLambda(int offset, int kind, androidx.compose.ui.layout.Placeable placeable) {
        super(1);
        this.offset = offset;
        this.kind = kind;
        this.placeable = placeable;
    }

    @Override
    public final Object invoke(Object scope) {
        ((androidx.compose.ui.layout.Placeable.PlacementScope) scope).placeRelative(this.placeable, -this.offset, 0, 0.0F);
        return kotlin.Unit.INSTANCE;
    }
}
