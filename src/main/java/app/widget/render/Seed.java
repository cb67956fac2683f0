/*
 * Pairs a BoundingBox with a SeedTarget. SeedComparator casts its inputs to this type and orders
 * instances by a position that WidgetUpdater derives from them.
 */
package app.widget.render;

public final class Seed {

    public final BoundingBox box;
    public final SeedTarget target;

    public Seed(final BoundingBox box, final SeedTarget target) {
        this.box = box;
        this.target = target;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Seed)) {
            return false;
        }
        final Seed seed = (Seed) other;
        // Both fields are dereferenced directly in equals and hashCode, so they must be non-null
        // before a Seed is compared or hashed.
        if (!this.box.equals(seed.box)) {
            return false;
        }
        if (!this.target.equals(seed.target)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.box.hashCode();
        // The box hash times 31 plus the target hash gives the result. For example, hashes 3 and 4
        // give 97.
        result = result * 31 + this.target.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "Seed(box=" + this.box + ", target=" + this.target + ")";
    }

}
