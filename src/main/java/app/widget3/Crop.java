/*
 * Immutable value of two focus coordinates and a zoom factor, with equality, hashing and a text
 * form. Equality uses Float.compare per field, so NaN equals NaN and 0.0f differs from -0.0f,
 * which matches how Float.hashCode treats those values.
 */
package app.widget3;

public final class Crop {
    public final float focusX;
    public final float focusY;
    public final float zoom;

    public Crop(float focusX, float focusY, float zoom) {
        this.focusX = focusX;
        this.focusY = focusY;
        this.zoom = zoom;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Crop)) {
            return false;
        }
        Crop crop = (Crop) obj;
        if (Float.compare(this.focusX, crop.focusX) != 0 || Float.compare(this.focusY, crop.focusY) != 0 || Float.compare(this.zoom, crop.zoom) != 0) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // focusX's hash is scaled by 31 before focusY is folded in, and zoom's hash is added last.
        return Float.hashCode(this.zoom) + util.floats.FloatHashUtils.accumulate(Float.hashCode(this.focusX) * 31, this.focusY, 31);
    }

    public final String toString() {
        return "Crop(focusX=" + this.focusX + ", focusY=" + this.focusY + ", zoom=" + this.zoom + ")";
    }
}
