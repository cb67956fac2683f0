package E;

/** Reads one value from the state's {@code A}; {@link #m} picks which. */
public final class X_2 extends v8.l_2 implements u8.a_2 {
    public final int m;
    public final a0_2 n;

    public X_2(a0_2 state, int kind) {
        super(0);
        m = kind;
        n = state;
    }

    @Override
    public final Object a() {
        switch (m) {
            case 0:
                {
                    a0_2 state = this.n;
                    // The difference is taken before the float cast: A.a() of 120 and A.d() of 20
                    // give 80.0.
                    return (float) (state.A.a() - state.A.d());
                }
            case 1:
                return this.n.A.b();
            // Any kind other than 0 or 1 reads A.e().
            default:
                return this.n.A.e();
        }
    }
}
