/*
 * Holds one InsetsValues in Compose snapshot state and answers the PaddingValues queries straight
 * from it, so code that reads these paddings during composition or layout follows later setValues
 * calls. The label only names the instance in toString and feeds hashCode.
 */
package app.widget.action;

public final class PaddingValuesState implements PaddingValues {
    public final String label;
    public final androidx.compose.runtime.MutableState values_1$delegate;

    public PaddingValuesState(androidx.compose.foundation.layout.InsetsValues values, String label) {
        super();
        this.label = label;
        // Structural equality means that setting values equal to the current ones is not treated
        // as a change, so readers of the state are not invalidated.
        this.values_1$delegate = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(values, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    }

    public final androidx.compose.foundation.layout.InsetsValues getValues() {
        return (androidx.compose.foundation.layout.InsetsValues) this.values_1$delegate.getValue();
    }

    public final void setValues(androidx.compose.foundation.layout.InsetsValues values) {
        this.values_1$delegate.setValue(values);
    }

    @Override
    public final int calculateBottomPadding(androidx.compose.ui.unit.Density density) {
        // The density is ignored and the stored bottom value is returned unchanged, in whatever
        // unit InsetsValues holds.
        return getValues().getBottom();
    }

    @Override
    public final int calculateLeftPadding(androidx.compose.ui.unit.Density density, androidx.compose.ui.unit.LayoutDirection layoutDirection) {
        // The layout direction is ignored, so left is the stored left side in both left-to-right
        // and right-to-left layouts.
        return getValues().getLeft();
    }

    @Override
    public final int calculateRightPadding(androidx.compose.ui.unit.Density density, androidx.compose.ui.unit.LayoutDirection layoutDirection) {
        return getValues().getRight();
    }

    @Override
    public final int calculateTopPadding(androidx.compose.ui.unit.Density density) {
        return getValues().getTop();
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof PaddingValuesState)) {
            return false;
        }
        // Equality compares only the current values, through Kotlin's null-tolerant areEqual; the
        // labels are not compared.
        return kotlin.jvm.internal.Intrinsics.areEqual(getValues(), ((PaddingValuesState) other).getValues());
    }

    @Override
    public final int hashCode() {
        return this.label.hashCode();
    }

    @Override
    public final String toString() {
        // Reads the state once per side: label Insets with sides 1, 2, 3 and 4 gives
        // Insets(left=1, top=2, right=3, bottom=4).
        return this.label + "(left=" + getValues().getLeft() + ", top=" + getValues().getTop() + ", right=" + getValues().getRight() + ", bottom=" + getValues().getBottom() + ')';
    }
}
