/*
 * Immutable value holding a node id, optional bounds and an optional baseline. equals compares all
 * three fields with null-aware equality, and hashCode combines the same three fields, so equal
 * snaps hash alike and can serve as map keys.
 */
package com.cyvinix.one4widgets.studio;

public final class NodeSnap {
    public final String id;
    public final StudioBounds bounds;
    public final Float baseline;

    public NodeSnap(String id, StudioBounds bounds, Float baseline) {
        // id is the only field checked for null; bounds and baseline may be null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.bounds = bounds;
        this.baseline = baseline;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NodeSnap)) {
            return false;
        }
        NodeSnap other = (NodeSnap) o;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.id, other.id)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.bounds, other.bounds)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.baseline, other.baseline)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is (id × 31 + bounds) × 31 + baseline, where a null baseline adds 0. A null
        // bounds adds 0 as well.
        int result = this.id.hashCode() * 31;
        // Example: an id hash of 5, a bounds hash of 2 and a null baseline give (5 × 31 + 2) × 31
        // = 4867.
        int withBounds = ((this.bounds == null ? 0 : this.bounds.hashCode()) + result) * 31;
        Float baseline = this.baseline;
        return withBounds + (baseline == null ? 0 : baseline.hashCode());
    }

    @Override
    public final String toString() {
        // The text form is labelled "Box" and prints null fields as "null".
        return "Box(id=" + this.id + ", bounds=" + this.bounds + ", baseline=" + this.baseline + ")";
    }
}
