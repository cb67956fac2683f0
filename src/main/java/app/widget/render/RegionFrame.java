/*
 * A value pairing a required BoundingBox with an optional TileType target. It compares, hashes and
 * prints itself field by field.
 */
package app.widget.render;

import app.widget3.TileType;
import kotlin.jvm.internal.Intrinsics;

public final class RegionFrame {

    public final BoundingBox box;
    public final TileType target;

    public RegionFrame(final BoundingBox box, final TileType target) {
        // A null box is rejected here; target may be null.
        Intrinsics.checkNotNullParameter(box, "box");
        this.box = box;
        this.target = target;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RegionFrame)) {
            return false;
        }
        final RegionFrame regionFrame = (RegionFrame) other;
        if (!Intrinsics.areEqual(this.box, regionFrame.box)) {
            return false;
        }
        // The target is compared by reference with !=, so a null target equals only another null
        // target.
        if (this.target != regionFrame.target) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.box.hashCode();
        // A null target contributes 0. For example, a box hash of 7 with no target gives 7 * 31 +
        // 0 = 217.
        result = result * 31 + (this.target == null ? 0 : this.target.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "Region(box=" + this.box + ", target=" + this.target + ")";
    }

}
