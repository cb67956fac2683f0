/*
 * Immutable six-value record of a size, an offset, an extended flag and a font density. Equality
 * and hashing cover every field in declaration order, and the text form prints them all.
 */
package com.cyvinix.one4widgets.studio;

public final class StudioFrame {
    public final float width;
    public final float height;
    public final float offsetX;
    public final float offsetY;
    public final boolean extended;
    public final float fontDensity;

    public StudioFrame(float width, float height, float offsetX, float offsetY, boolean extended, float fontDensity) {
        this.width = width;
        this.height = height;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.extended = extended;
        this.fontDensity = fontDensity;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StudioFrame)) {
            return false;
        }
        StudioFrame other = (StudioFrame) obj;
        // Float.compare is used instead of ==, so NaN matches NaN and 0.0f differs from -0.0f.
        // That keeps equals consistent with Float.hashCode.
        if (Float.compare(this.width, other.width) != 0) {
            return false;
        }
        if (Float.compare(this.height, other.height) != 0) {
            return false;
        }
        if (Float.compare(this.offsetX, other.offsetX) != 0) {
            return false;
        }
        if (Float.compare(this.offsetY, other.offsetY) != 0) {
            return false;
        }
        if (this.extended != other.extended) {
            return false;
        }
        return Float.compare(this.fontDensity, other.fontDensity) == 0;
    }

    @Override
    public final int hashCode() {
        // The hash is a 31-multiplier chain over width, height, offsetX and offsetY, in that
        // order.
        int hash = (((Float.hashCode(this.width) * 31 + Float.hashCode(this.height)) * 31 + Float.hashCode(this.offsetX)) * 31 + Float.hashCode(this.offsetY)) * 31;
        // The extended flag adds 1 or 0 before the last multiply, and fontDensity's hash is added
        // at the end. Two frames that differ only in extended therefore hash 31 apart.
        return Float.hashCode(this.fontDensity) + ((hash + (this.extended ? 1 : 0)) * 31);
    }

    @Override
    public final String toString() {
        // The fields are copied into locals, and then every field is appended once, in declaration
        // order.
        float f = this.width;
        float f2 = this.height;
        float f3 = this.offsetX;
        float f4 = this.offsetY;
        boolean z = this.extended;
        float f5 = this.fontDensity;
        StringBuilder sb = new StringBuilder();
        sb.append("Frame(width=");
        sb.append(f);
        sb.append(", height=");
        sb.append(f2);
        sb.append(", offsetX=");
        sb.append(f3);
        sb.append(", offsetY=");
        sb.append(f4);
        sb.append(", extended=");
        sb.append(z);
        sb.append(", fontDensity=");
        sb.append(f5);
        sb.append(")");
        return sb.toString();
    }
}
