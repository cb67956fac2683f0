package E;

/**
 * d starts null, is filled by F_2.a and is cleared by DisposeCallbacks kind 0.
 */
public final class E_2 {
    public androidx.compose.runtime.internal.ComposableLambdaImpl d;
    public final F_2 e;
    public final Object a;
    public final Object b;
    public int c;

    public E_2(F_2 owner, int index, Object key, Object input) {
        this.e = owner;
        a = key;
        this.b = input;
        this.c = index;
    }
}
