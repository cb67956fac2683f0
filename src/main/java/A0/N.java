package A0;

/**
 * A DisposableEffect block of the lazy layout's cached item content (kind 4, built by
 * app/widget/action/StudioContentLambda kind 2, the only kind a file builds): its dispose result
 * clears the entry's content (E.DisposeCallbacks kind 0), so the content is made again the next time.
 */
public final class N extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final Object target;

    public N(int kind, Object target) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object scope) {
        return new E.DisposeCallbacks(0, this.target);
    }
}
