/*
 * Immutable text style value holding a nullable color, a font and a scale, with defaults of no
 * color, font -1 and scale 100; equals and hashCode use all three fields.
 */
package app.widget3;

import app.util.IntHashUtils;
import app.widget.ui.Util;

import kotlin.jvm.internal.Intrinsics;

public final class Style {
    public final Integer color;
    public final int font;
    public final int scale;

    public Style() {
        this(null, -1, 100);
    }

    public Style(Integer color, int font, int scale) {
        this.color = color;
        this.font = font;
        this.scale = scale;
    }

    // Each set bit in mask takes that field from style instead of the given value.
    public static Style copy(Style style, Integer color, int font, int scale, int mask) {
        // Bit 1 is color, bit 2 is font and bit 4 is scale: mask 6 keeps the style's font and
        // scale and takes the given color.
        if ((mask & 1) != 0) {
            color = style.color;
        }
        if ((mask & 2) != 0) {
            font = style.font;
        }
        if ((mask & 4) != 0) {
            scale = style.scale;
        }
        // Throws NullPointerException for a null style even when mask is 0 and no field was read.
        style.getClass();
        return new Style(color, font, scale);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Style)) {
            return false;
        }
        Style style = (Style) obj;
        return Intrinsics.areEqual(this.color, style.color) && this.font == style.font && this.scale == style.scale;
    }

    @Override
    public final int hashCode() {
        Integer num = this.color;
        // A null color hashes as 0, matching equals, which treats two null colors as equal.
        return Integer.hashCode(this.scale) + IntHashUtils.combineHash(this.font, (num == null ? 0 : num.hashCode()) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Style(color=");
        sb.append(this.color);
        sb.append(", font=");
        sb.append(this.font);
        sb.append(", scale=");
        return Util.appendIntSuffix(this.scale, ")", sb);
    }
}
