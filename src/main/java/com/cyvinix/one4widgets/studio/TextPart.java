/*
 * Immutable text-style value whose seven fields all take part in equality, hashing and the
 * TextPart(...) text form; it holds no behaviour beyond these.
 */
package com.cyvinix.one4widgets.studio;

public final class TextPart {
    public final boolean bold;
    public final String font;
    public final float fontSize;
    public final boolean italic;
    public final float letterSpacing;
    public final float lineSpacing;
    public final int weight;

    /**
     * Parameter order is font, font size, bold, letter spacing, line spacing, weight and italic; a
     * null font is rejected before any field is set.
     */
    public TextPart(String str, float f, boolean z, float f2, float f3, int i, boolean z2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "font");
        this.font = str;
        this.fontSize = f;
        this.bold = z;
        this.letterSpacing = f2;
        this.lineSpacing = f3;
        this.weight = i;
        this.italic = z2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextPart)) {
            return false;
        }
        TextPart other = (TextPart) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.font, other.font)) {
            return false;
        }
        // Float fields use Float.compare, so NaN equals NaN while 0.0f and -0.0f differ.
        if (Float.compare(this.fontSize, other.fontSize) != 0) {
            return false;
        }
        // Bold and weight are compared separately, so two parts with weight 700 still differ if
        // only one has bold set.
        if (this.bold != other.bold) {
            return false;
        }
        if (Float.compare(this.letterSpacing, other.letterSpacing) != 0) {
            return false;
        }
        if (Float.compare(this.lineSpacing, other.lineSpacing) != 0) {
            return false;
        }
        if (this.weight != other.weight) {
            return false;
        }
        return this.italic == other.italic;
    }

    @Override
    public final int hashCode() {
        // The hash feeds in the same seven fields that equals checks, from font through to italic.
        return Boolean.hashCode(this.italic) + v.IntHashUtils.hashStep(this.weight, k1.OutlinedSnippets.hashFloat(k1.OutlinedSnippets.hashFloat(k1.OutlinedSnippets.hashBoolean(k1.OutlinedSnippets.hashFloat(this.font.hashCode() * 31, this.fontSize, 31), 31, this.bold), this.letterSpacing, 31), this.lineSpacing, 31), 31);
    }

    @Override
    public final String toString() {
        return "TextPart(font=" + this.font + ", fontSize=" + this.fontSize + ", bold=" + this.bold + ", letterSpacing=" + this.letterSpacing + ", lineSpacing=" + this.lineSpacing + ", weight=" + this.weight + ", italic=" + this.italic + ")";
    }
}
