package E;

/** Empty instance: knows no keys. */
public final class H_2 implements I_2, j0_2 {
    /**
     * Holds no state, so this one shared instance serves every caller.
     */
    public static final H_2 m = new H_2();

    @Override
    public int a(Object key) {
        return -1;
    }

    @Override
    public void b(h0_2 target) {}
}
