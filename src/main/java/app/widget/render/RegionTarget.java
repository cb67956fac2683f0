/*
 * A value pairing a required BoundingBox with a target of any type, which may be null. It
 * compares, hashes and prints itself field by field.
 */
package app.widget.render;

import kotlin.jvm.internal.Intrinsics;

public final class RegionTarget {

    public final BoundingBox box;
    public final Object target;

    public RegionTarget(final BoundingBox box, final Object target) {
        Intrinsics.checkNotNullParameter(box, "box");
        this.box = box;
        this.target = target;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RegionTarget)) {
            return false;
        }
        final RegionTarget regionTarget = (RegionTarget) other;
        if (!Intrinsics.areEqual(this.box, regionTarget.box)) {
            return false;
        }
        // Unlike a reference check, Intrinsics.areEqual calls the target's equals and treats two
        // nulls as equal.
        if (!Intrinsics.areEqual(this.target, regionTarget.target)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.box.hashCode();
        // The box hash times 31 plus the target hash gives the result, with a null target counting
        // 0. For example, box hash 5 and target hash 2 give 157.
        result = result * 31 + (this.target == null ? 0 : this.target.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "Region(box=" + this.box + ", target=" + this.target + ")";
    }

}
