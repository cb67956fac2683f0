package app.widget.action;

/**
 * Padding whose four sides come from one replaceable values object, read fresh on every call; the
 * label only affects hashCode and toString.
 */
public final class PaddingValuesState implements PaddingValues {
    public final String label;
    public final W.c0_2 values_1$delegate;

    public PaddingValuesState(B.Z_2 values, String label) {
        super();
        this.label = label;
        this.values_1$delegate = W.d_2.K(values, W.P.r);
    }

    /**
     * Each read goes through the delegate, so every calculate method reflects the latest
     * setValues.
     */
    public final B.Z_2 getValues() {
        return (B.Z_2) this.values_1$delegate.getValue();
    }

    public final void setValues(B.Z_2 values) {
        this.values_1$delegate.setValue(values);
    }

    @Override
    public final int calculateBottomPadding(b1.b_2 density) {
        return getValues().d;
    }

    @Override
    public final int calculateLeftPadding(E0.H_2 density, b1.k layoutDirection) {
        return getValues().a;
    }

    @Override
    public final int calculateRightPadding(E0.H_2 density, b1.k layoutDirection) {
        return getValues().c_3;
    }

    @Override
    public final int calculateTopPadding(E0.H_2 density) {
        return getValues().b;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof PaddingValuesState)) {
            return false;
        }
        return v8.k.b(getValues(), ((PaddingValuesState) other).getValues());
    }

    @Override
    public final int hashCode() {
        // Depends only on the final label, so the hash stays fixed while values change.
        return this.label.hashCode();
    }

    @Override
    public final String toString() {
        // Label "Pad" with a=1, b=2, c_3=3, d=4 gives "Pad(left=1, top=2, right=3, bottom=4)".
        return this.label + "(left=" + getValues().a + ", top=" + getValues().b + ", right=" + getValues().c_3 + ", bottom=" + getValues().d + ')';
    }
}
