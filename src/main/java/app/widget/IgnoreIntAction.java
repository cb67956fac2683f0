/*
 * One-argument function that unboxes its Number argument, discards it and returns Unit. INSTANCE
 * is a shared copy.
 */
package app.widget;

public final class IgnoreIntAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final IgnoreIntAction INSTANCE = new IgnoreIntAction(1);

    @Override
    public Object invoke(Object obj) {
        ((Number) obj).intValue();
        return kotlin.Unit.INSTANCE;
    }

    public IgnoreIntAction(int i) {
        super(i);
    }
}
