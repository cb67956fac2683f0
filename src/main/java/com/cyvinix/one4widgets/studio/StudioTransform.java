/*
 * Represents a 2D affine transform as a linear part (a, b, c, d) plus a translation, with value
 * equality over all six floats. transformPoint maps (x, y) to (a·x + c·y + tx, b·x + d·y + ty),
 * concat composes two transforms, and inverse undoes one. All fields are final, so every operation
 * returns a new instance.
 */
package com.cyvinix.one4widgets.studio;

import util.MathUtils;

public final class StudioTransform {
    public final float a;
    public final float b;
    public final float c;
    public final float d;
    public final float translateX;
    public final float translateY;

    public StudioTransform(float a, float b, float c, float d, float translateX,
            float translateY) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.translateX = translateX;
        this.translateY = translateY;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StudioTransform)) {
            return false;
        }
        StudioTransform studioTransform = (StudioTransform) other;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike the ==
        // operator.
        if (Float.compare(this.a, studioTransform.a) == 0 && Float.compare(this.b, studioTransform.b) == 0 && Float.compare(this.c, studioTransform.c) == 0 && Float.compare(this.d, studioTransform.d) == 0 && Float.compare(this.translateX, studioTransform.translateX) == 0 && Float.compare(this.translateY, studioTransform.translateY) == 0) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Folds the same six fields that equals compares, starting from a and ending with
        // translateY.
        return Float.hashCode(this.translateY) + MathUtils.hashStep(MathUtils.hashStep(MathUtils.hashStep(MathUtils.hashStep(Float.hashCode(this.a) * 31, this.b, 31), this.c, 31), this.d, 31), this.translateX, 31);
    }

    public String toString() {
        return "StudioTransform(a=" + this.a + ", b=" + this.b + ", c=" + this.c + ", d=" + this.d + ", tx=" + this.translateX + ", ty=" + this.translateY + ")";
    }

    // Identity transform
    public StudioTransform() {
        // With a = d = 1 and everything else 0, transformPoint returns its input unchanged.
        this(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f);
    }

    public final StudioPoint transformPoint(float x, float y) {
        return new StudioPoint((x * this.a) + (y * this.c) + this.translateX, (x * this.b) + (y * this.d) + this.translateY);
    }

    public final StudioTransform concat(StudioTransform other) {
        // The result applies other first and then this. Example: this translates by (5, 0) and
        // other scales by 2; the result has a = d = 2 and tx = 5, so (1, 1) maps to (7, 2).
        return new StudioTransform((this.a * other.a) + (this.c * other.b), (this.b * other.a) + (this.d * other.b), (this.a * other.c) + (this.c * other.d), (this.b * other.c) + (this.d * other.d), (this.c * other.translateY) + (this.a * other.translateX) + this.translateX, (this.d * other.translateY) + (this.b * other.translateX) + this.translateY);
    }

    public final StudioTransform inverse() {
        // A zero determinant, as for a matrix that collapses the plane to a line, makes the float
        // divisions produce infinities or NaN instead of throwing. Example: a scale of 2 gives a
        // determinant of 4 and diagonal entries of 2 / 4 = 0.5.
        float determinant = (this.a * this.d) - (this.b * this.c);
        return new StudioTransform(this.d / determinant, (-this.b) / determinant, (-this.c) / determinant, this.a / determinant, MathUtils.inverseOffset(this.d, this.translateX, this.c * this.translateY, determinant), MathUtils.inverseOffset(this.a, this.translateY, this.b * this.translateX, determinant));
    }
}
