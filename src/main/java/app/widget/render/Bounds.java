/*
 * Immutable rectangle of four float edges with value equality and a hash built from the same four
 * edges.
 */
package app.widget.render;

import app.widget.util.MathUtils;

public final class Bounds {
	public final float bottom;

	public final float left;

	public final float right;

	public final float top;

	/**
	 * Arguments arrive in left, top, right, bottom order, which differs from the field declaration
	 * order, so positional callers must follow this signature.
	 */
	public Bounds(float left, float top, float right, float bottom) {
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
	}

	@Override
	public boolean equals(Object other) {
		// Float.compare makes NaN equal to NaN and treats 0.0f and -0.0f as different, unlike the
		// == operator on floats.
		if (this != other) {
			if (!(other instanceof Bounds)) {
				return false;
			} else {
				Bounds bounds = (Bounds) other;
				if (Float.compare(this.left, bounds.left) != 0) {
					return false;
				} else if (Float.compare(this.top, bounds.top) != 0) {
					return false;
				} else if (Float.compare(this.right, bounds.right) != 0) {
					return false;
				} else {
					return Float.compare(this.bottom, bounds.bottom) == 0;
				}
			}
		} else {
			return true;
		}
	}

	@Override
	public int hashCode() {
		// The hash folds in the edges in the order left, top, right, bottom, which are the same
		// four values that equals compares.
		int result = Float.hashCode(this.left);
		result = MathUtils.combine(result * 31, this.top, 31);
		result = MathUtils.combine(result, this.right, 31);
		return result + Float.hashCode(this.bottom);
	}

	@Override
	public String toString() {
		return "Bounds(left=" + left + ", top=" + top + ", right=" + right + ", bottom=" + bottom + ")";
	}
}
