/*
 * Immutable text style: a size, an optional font resource id and a colour, with value equality,
 * hashing and toString over the three.
 */
package app.widget3;

import kotlin.jvm.internal.Intrinsics;

public final class StyledText {
    public final int color;
    public final Integer fontRes;
    public final float size;

    public StyledText(float f, Integer num, int i) {
        this.size = f;
        this.fontRes = num;
        this.color = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StyledText)) {
            return false;
        }
        StyledText styledText = (StyledText) obj;
        // Size uses Float.compare, so NaN sizes match each other; a null fontRes equals only
        // another null.
        if (Float.compare(this.size, styledText.size) != 0 || !Intrinsics.areEqual(this.fontRes, styledText.fontRes) || this.color != styledText.color) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int iHashCode = Float.hashCode(this.size) * 31;
        Integer num = this.fontRes;
        // A null fontRes contributes 0 before the colour is folded in with multiplier 31.
        return Integer.hashCode(this.color) + ((iHashCode + (num == null ? 0 : num.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("StyledText(size=");
        sb.append(this.size);
        sb.append(", fontRes=");
        sb.append(this.fontRes);
        sb.append(", color=");
        return sb.append(this.color).append(")").toString();
    }
}
