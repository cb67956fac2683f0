package E;

public interface W_2 {
    int a();

    float b();

    N0.b_2 c();

    int d();

    float e();

    /**
     * Returns Object, so callers must cast the result to the type they expect.
     */
    Object f(int index, Z_2 holder);
}
