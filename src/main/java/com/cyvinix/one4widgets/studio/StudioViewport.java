/*
 * An immutable value holding a width, a height, a scale and an x/y position. equals, hashCode and
 * toString are written field by field over all five floats.
 */
package com.cyvinix.one4widgets.studio;

public final class StudioViewport {
    public final float width;
    public final float height;
    public final float scale;
    public final float x;
    public final float y;

    public StudioViewport(float f, float f2, float f3, float f4, float f5) {
        this.width = f;
        this.height = f2;
        this.scale = f3;
        this.x = f4;
        this.y = f5;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StudioViewport)) {
            return false;
        }
        StudioViewport studioViewport = (StudioViewport) other;
        // Float.compare counts NaN as equal to NaN and 0.0 as different from -0.0, unlike ==. This
        // keeps equals consistent with the Float.hashCode values used below.
        if (Float.compare(this.width, studioViewport.width) != 0 || Float.compare(this.height, studioViewport.height) != 0 || Float.compare(this.scale, studioViewport.scale) != 0 || Float.compare(this.x, studioViewport.x) != 0 || Float.compare(this.y, studioViewport.y) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = Float.hashCode(this.width);
        // Starts from width's hash times 31, passes height, scale and x through MathUtils.hashStep
        // with 31, then adds y's hash. All five fields feed the result.
        return Float.hashCode(this.y) + util.MathUtils.hashStep(util.MathUtils.hashStep(util.MathUtils.hashStep(hashCode * 31, this.height, 31), this.scale, 31), this.x, 31);
    }

    @Override
    public final String toString() {
        return "StudioViewport(width=" + this.width + ", height=" + this.height + ", scale=" + this.scale + ", x=" + this.x + ", y=" + this.y + ")";
    }
}
