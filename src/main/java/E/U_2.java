package E;

/**
 * c starts null and is cleared again by DisposeCallbacks kind 1.
 */
public final class U_2 {
    public T4.e_2 c;
    public final v8.l_2 a;
    public final i0_2 b;

    public U_2(u8.c_2 content) {
        this.a = (v8.l_2) content;
        i0_2 state = new i0_2();
        state.o = new s.A_2(6);
        state.p = new s.A_2(6);
        b = state;
    }
}
