/*
 * Immutable point with two float coordinates and value equality.
 */
package com.cyvinix.one4widgets.studio;

public final class StudioPoint {
    public final float x;
    public final float y;

    public StudioPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StudioPoint)) {
            return false;
        }
        StudioPoint studioPoint = (StudioPoint) obj;
        // Float.compare makes NaN coordinates equal each other and keeps 0.0 and -0.0 apart, so
        // StudioPoint(0, 0) differs from StudioPoint(-0.0f, 0).
        if (Float.compare(this.x, studioPoint.x) != 0 || Float.compare(this.y, studioPoint.y) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // x is weighted by 31, so swapped coordinates hash differently; for example, (1, 2) and
        // (2, 1) give different sums.
        return Float.hashCode(this.y) + (Float.hashCode(this.x) * 31);
    }

    @Override
    public final String toString() {
        return "StudioPoint(x=" + this.x + ", y=" + this.y + ")";
    }
}
