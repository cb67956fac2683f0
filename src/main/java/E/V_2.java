package E;

public abstract class V_2 {
    /**
     * Both are set once at class load; b is always 0 and a is the constraints of a zero-size box.
     */
    public static final int b;
    public static final long a;

    static {
        b = 0;
        a = androidx.compose.ui.unit.ConstraintsKt.Constraints(0, 0, 0, 0);
    }
}
