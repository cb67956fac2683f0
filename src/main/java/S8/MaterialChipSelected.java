package S8;

/**
 * A one-argument lambda group the shrinker merged (kind tells which call site built it). Kind 20:
 * the design filters' material chips (DesignPanelLambda kind 2): true for the captured material,
 * the selected one. Written from its call; no other kind is written.
 */
public final class MaterialChipSelected extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final Object capture;

    public MaterialChipSelected(int kind, Object capture) {
        super(1);
        this.kind = kind;
        this.capture = capture;
    }

    @Override
    public final Object invoke(Object value) {
        if (this.kind != 20) {
            throw new IllegalStateException("S8.MaterialChipSelected kind " + this.kind + " is not written");
        }
        return value == this.capture;
    }
}
