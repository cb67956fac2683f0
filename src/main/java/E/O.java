package E;

import W.N0_2;

/** Observable index range around the current index, moved in steps of the chunk size. */
public final class O implements N0_2 {
    public final int m;
    public final int n;
    public final W.c0_2 o;
    public int p;

    public O(int firstIndex, int chunkSize, int extraCount) {
        this.m = chunkSize;
        this.n = extraCount;
        // Rounds down to a chunk boundary, then widens by extraCount on each side, floored at 0.
        // For example, index 23 with chunk 10 and extra 2 gives 18 and 32. A chunkSize of 0 throws
        // ArithmeticException.
        int chunkStart = firstIndex / chunkSize * chunkSize;
        o = W.d_2.K(L3.S_2.X(Math.max(chunkStart - extraCount, 0), chunkStart + chunkSize + extraCount), W.P.r);
        this.p = firstIndex;
    }

    public final void c(int index) {
        // An unchanged index writes nothing to o.
        if (index != this.p) {
            this.p = index;
            int chunkSize = this.m;
            int chunkStart = index / chunkSize * chunkSize;
            int extraCount = this.n;
            A8.d_2 range = L3.S_2.X(Math.max(chunkStart - extraCount, 0), chunkStart + chunkSize + extraCount);
            o.setValue(range);
        }
    }

    @Override
    public final Object getValue() {
        return (A8.d_2) o.getValue();
    }
}
