package app.ui2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Single-argument lambda whose behaviour is selected by kind.
public final class ActionLambda extends Lambda implements Function1 {
    /**
     * What first, second and third hold depends on kind, and each case casts them, so a wrong
     * combination fails with ClassCastException only when invoked.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ActionLambda(int kind, Object first, Object second, Object third) {
        super(1);
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            default:
                throw new IllegalStateException("ActionLambda kind " + kind);
        }
    }
}
