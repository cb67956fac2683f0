/*
 * Immutable float rectangle with an overlap test and value equality over its four edges.
 */
package app.widget.render;

/**
 * Axis-aligned rectangle given by its left, top, right and bottom edges.
 */
public final class BoundingBox {

    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public BoundingBox(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /** Overlap of the two boxes, or null when they are disjoint. An edge-touching pair
     *  counts as intersecting (and yields a zero-area box). */
    public final BoundingBox intersect(BoundingBox to) {
        // The overlap keeps the innermost edge on each side; for (0,0,10,10) and (5,5,20,20) that
        // gives left 5, top 5, right 10, bottom 10.
        float left = Math.max(this.left, to.left);
        float top = Math.max(this.top, to.top);
        float right = Math.min(this.right, to.right);
        float bottom = Math.min(this.bottom, to.bottom);
        // Only a strictly inverted edge pair means no overlap, so equal edges fall through and
        // build the zero-area box.
        if (left > right || top > bottom) {
            return null;
        }
        return new BoundingBox(left, top, right, bottom);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BoundingBox)) return false;
        BoundingBox boundingBox = (BoundingBox)o;
        // Float.compare treats NaN as equal to itself and tells 0.0 from -0.0, matching
        // Float.hashCode so equals and hashCode agree.
        if (Float.compare(this.left, boundingBox.left) != 0) return false;
        if (Float.compare(this.top, boundingBox.top) != 0) return false;
        if (Float.compare(this.right, boundingBox.right) != 0) return false;
        return Float.compare(this.bottom, boundingBox.bottom) == 0;
    }

    @Override
    public int hashCode() {
        // Folds the edges in the order left, top, right, bottom with multiplier 31, the same
        // fields equals compares.
        return Float.hashCode(this.bottom) + ((Float.hashCode(this.left) * 31 + Float.hashCode(this.top)) * 31 + Float.hashCode(this.right)) * 31;
    }

    @Override
    public String toString() {
        return "Box(left=" + this.left + ", top=" + this.top + ", right=" + this.right + ", bottom=" + this.bottom + ')';
    }
}
