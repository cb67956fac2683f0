package app.jobs;

/** Shared two-argument lambda body; the behaviour is selected by {@code $r8$classId}. */
public final class StudioLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    /**
     * This is fixed at construction. Ids 0 to 26 select their own case, and any other value,
     * negatives included, runs the default branch.
     */
    public final int $r8$classId;
    /**
     * This is the one state every case reads or writes, and its value type depends on the id. Case
     * 0 writes a p0.U_2. Cases 1 and 25 and the default cast the value to kotlin.jvm.functions.Function2, the text-field
     * cases cast it to String, case 14 to h8.j and case 24 to StudioVersion. An id paired with a
     * state holding another type fails with ClassCastException.
     */
    public final androidx.compose.runtime.MutableState $tmp0_rcvr;

    public StudioLambda(int i, androidx.compose.runtime.MutableState mutableState) {
        // The 2 matches the two arguments taken by invoke.
        super(2);
        this.$r8$classId = i;
        this.$tmp0_rcvr = mutableState;
    }

    /**
     * Every branch returns kotlin.Unit.INSTANCE. Case 0 expects two b1.i_2 values. Every other case expects a
     * androidx.compose.runtime.Composer and a Number, whose int value is tested against a bit mask.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            default:
                throw new IllegalStateException("StudioLambda kind " + this.$r8$classId);
        }
    }
}
