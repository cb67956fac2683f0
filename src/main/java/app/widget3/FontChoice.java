/*
 * Pairs a font family name with a base Typeface, with equality and hashing over both fields.
 */
package app.widget3;

import android.graphics.Typeface;

import kotlin.jvm.internal.Intrinsics;

public final class FontChoice {
    public final Typeface base;
    public final String family;

    public FontChoice(String str, Typeface typeface) {
        this.family = str;
        this.base = typeface;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FontChoice)) {
            return false;
        }
        FontChoice fontChoice = (FontChoice) obj;
        if (!Intrinsics.areEqual(this.family, fontChoice.family) || !Intrinsics.areEqual(this.base, fontChoice.base)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The hash is the Typeface hash plus 31 times the family hash. For example, a family hash
        // of 2 and a Typeface hash of 7 give 69.
        return this.base.hashCode() + (this.family.hashCode() * 31);
    }

    public final String toString() {
        return "Choice(family=" + this.family + ", base=" + this.base + ")";
    }
}
