/*
 * A value that pairs a source string and an index with the BoundingBox it occupies. It compares,
 * hashes and prints itself field by field.
 */
package app.widget.render;

import v.IntHashUtils;
import kotlin.jvm.internal.Intrinsics;

public final class DrawnItem {

    public final String source;
    public final int index;
    public final BoundingBox box;

    public DrawnItem(final String source, final int index, final BoundingBox box) {
        this.source = source;
        this.index = index;
        this.box = box;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DrawnItem)) {
            return false;
        }
        final DrawnItem drawnItem = (DrawnItem) other;
        // Intrinsics.areEqual is null-safe, so equals tolerates a null source or box. hashCode, by
        // contrast, calls hashCode() on both and needs them non-null.
        if (!Intrinsics.areEqual(this.source, drawnItem.source)) {
            return false;
        }
        if (this.index != drawnItem.index) {
            return false;
        }
        if (!Intrinsics.areEqual(this.box, drawnItem.box)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The source hash times 31 is the seed, the index is folded in through
        // IntHashUtils.hashStep, and the box hash is added last. This keeps equal items with equal
        // hashes.
        int result = this.source.hashCode() * 31;
        result = IntHashUtils.hashStep(this.index, result, 31);
        return this.box.hashCode() + result;
    }

    @Override
    public String toString() {
        return "Drawn(source=" + this.source + ", index=" + this.index + ", box=" + this.box + ")";
    }

}
