package E;

public abstract class V_2 {
    /**
     * Both are set once at class load; b is always 0.
     */
    public static final int b;
    public static final long a;

    static {
        b = 0;
        a = g9.d_2.d(0, 0, 5);
    }
}
