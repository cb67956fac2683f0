package app.catalog;

import W.P;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared instances picked by kind. Each invoke calls W.d_2.K again with that kind's starting
 * value, rather than handing out one stored result.
 */
public final class DefaultValueProvider extends Lambda implements Function0 {
    public static final DefaultValueProvider EmptyText = new DefaultValueProvider(0, 0);
    public static final DefaultValueProvider FalseFlag = new DefaultValueProvider(0, 1);
    public static final DefaultValueProvider NullValue = new DefaultValueProvider(0, 2);
    public static final DefaultValueProvider NewestStatus = new DefaultValueProvider(0, 3);
    /**
     * Gives Boolean.FALSE just as FalseFlag does; the two differ only by kind.
     */
    public static final DefaultValueProvider DisabledFlag = new DefaultValueProvider(0, 4);
    public static final DefaultValueProvider ZeroCount = new DefaultValueProvider(0, 5);
    public final int kind;

    public DefaultValueProvider(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return W.d_2.K("", P.r);
            case 1:
                return W.d_2.K(Boolean.FALSE, P.r);
            case 2:
                return W.d_2.K(null, P.r);
            case 3:
                return W.d_2.K(Status.Newest, P.r);
            case 4:
                return W.d_2.K(Boolean.FALSE, P.r);
            // Covers ZeroCount and any other kind, giving a boxed Integer 0.
            default:
                return W.d_2.K(0, P.r);
        }
    }
}
