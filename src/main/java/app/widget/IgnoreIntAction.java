package app.widget;

/**
 * Shared callback that unboxes its Number argument, failing with ClassCastException on other
 * types, and returns unit.
 */
public final class IgnoreIntAction extends v8.l_2 implements u8.c_2 {
    public static final IgnoreIntAction INSTANCE = new IgnoreIntAction(1);

    @Override
    public Object invoke(Object obj) {
        ((Number) obj).intValue();
        return h8.z_2.a;
    }

    public IgnoreIntAction(int i) {
        super(i);
    }
}
