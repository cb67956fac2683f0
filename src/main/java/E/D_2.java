package E;

/** Dispose callback shared by several effects; {@link #a} picks the cleanup that runs. */
public final class D_2 implements androidx.compose.runtime.DisposableEffectResult {
    public final int a;
    public final Object b;

    public D_2(int kind, Object target) {
        a = kind;
        b = target;
    }

    @Override
    public final void dispose() {
        // The target's type is fixed by the kind given to the constructor. A kind paired with the
        // wrong target fails here with a ClassCastException.
        switch (a) {
            default:
                throw new IllegalStateException("D_2 kind " + a);
        }
    }
}
