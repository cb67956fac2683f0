package E;

/** Dispose callback shared by several effects; {@link #a} picks the cleanup that runs. */
public final class D_2 implements W.E_2 {
    public final int a;
    public final Object b;

    public D_2(int kind, Object target) {
        a = kind;
        b = target;
    }

    @Override
    public final void a() {
        // The target's type is fixed by the kind given to the constructor. A kind paired with the
        // wrong target fails here with a ClassCastException.
        switch (a) {
            case 9:
                {
                    f.h_2 launcher = ((d.a_2) this.b).a;
                    h8.z_2 unit;
                    if (launcher != null) {
                        launcher.b();
                        unit = h8.z_2.a;
                    } else {
                        unit = null;
                    }
                    // unit stays null only when the launcher was never set, so that case throws
                    // instead of returning quietly.
                    if (unit == null) {
                        throw new IllegalStateException("Launcher has not been initialized");
                    }
                    return;
                }
            default:
                {
                    f1.r_2 popup = (f1.r_2) this.b;
                    popup.d();
                    androidx.lifecycle.L_2.i(popup, null);
                    popup.z.removeViewImmediate(popup);
                    return;
                }
        }
    }
}
