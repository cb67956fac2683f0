/*
 * Holds one guide line as an immutable value: whether it runs horizontally, where it sits, the
 * from and to extent along it, and a gap flag. Equality and hashing cover all five fields.
 */
package com.cyvinix.one4widgets.studio;

/** A guide line with its orientation, position and extent. */
public final class Guide {

    public final boolean horizontal;

    public final float position;

    public final float from;

    public final float to;

    public final boolean gap;

    
    public Guide(final boolean horizontal, final float position, final float from, final float to, final boolean gap) {
        this.horizontal = horizontal;
        this.position = position;
        this.from = from;
        this.to = to;
        this.gap = gap;
    }

    @Override
    public final boolean equals(final Object other) {
        boolean z = true;
        if (this != other) {
            if (!(other instanceof Guide)) {
                z = false;
            } else {
                final Guide guide = (Guide) other;
                // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, so
                // guides built from the same floats always compare equal even when == would say
                // otherwise.
                if (this.horizontal != guide.horizontal || Float.compare(this.position, guide.position) != 0 || Float.compare(this.from, guide.from) != 0 || Float.compare(this.to, guide.to) != 0 || this.gap != guide.gap) {
                    z = false;
                }
            }
        }
        return z;
    }

    @Override
    public final int hashCode() {
        // Hashes the same five fields equals compares, so equal guides always hash alike.
        return Boolean.hashCode(this.gap) + k1.OutlinedSnippets.hashFloat(k1.OutlinedSnippets.hashFloat(k1.OutlinedSnippets.hashFloat(Boolean.hashCode(this.horizontal) * 31, this.position, 31), this.from, 31), this.to, 31);
    }

    @Override
    public final String toString() {
        return "Guide(horizontal=" + this.horizontal + ", position=" + this.position + ", from=" + this.from + ", to=" + this.to + ", gap=" + this.gap + ")";
    }
}
