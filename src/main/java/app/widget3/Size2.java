/*
 * Size2 is an immutable pair of int dimensions with value equality. Its hash code and its
 * "Size(width=..., height=...)" text are built from the same two fields that equals compares.
 */
package app.widget3;

import app.widget.ui.Util;

public final class Size2 {
    public final int height;
    public final int width;

    /**
     * The argument order is width then height, even though the fields are declared height first.
     */
    public Size2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // This instanceof check also rejects null, so equals(null) returns false without a null
        // check.
        if (!(obj instanceof Size2)) {
            return false;
        }
        Size2 size2 = (Size2) obj;
        if (this.width != size2.width || this.height != size2.height) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is height + 31 * width, because Integer.hashCode(int) returns the value itself;
        // for example, width 2 and height 3 give 3 + 62 = 65.
        return Integer.hashCode(this.height) + (Integer.hashCode(this.width) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Size(width=");
        sb.append(this.width);
        sb.append(", height=");
        return Util.appendIntSuffix(this.height, ")", sb);
    }
}
