/*
 * Wraps a formula result as a type tag plus its raw text and converts that text on demand. Each
 * converter first checks the tag and throws IllegalArgumentException on a mismatch.
 */
package com.cyvinix.one4widgets.studio;

/** A value a formula evaluated to, held as its type and its text. */
public final class FormulaValue {

    public final GlobalType type;

    public final String text;

    public FormulaValue(GlobalType globalType, String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(globalType, "type");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "text");
        this.type = globalType;
        this.text = str;
    }

    public final boolean asBoolean() {
        if (this.type != GlobalType.TOGGLE) {
            throw new IllegalArgumentException("Expected true or false");
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.text, "true");
    }

    /**
     * '#FF0000' has seven characters, so it parses to 0xFF0000 and gains 0xFF000000 to give
     * 0xFFFF0000. A nine-character '#80FF0000' is returned as parsed, 0x80FF0000. Bad hex throws
     * NumberFormatException, and the length test counts the '#'.
     */
    public final long asColor() {
        if (this.type != GlobalType.COLOR) {
            throw new IllegalArgumentException("Expected a color");
        }
        String hex = kotlin.text.StringsKt.removePrefix(this.text, "#");
        kotlin.text.CharsKt.checkRadix(16);
        long parseLong = Long.parseLong(hex, 16);
        // "#RRGGBB" carries no alpha, so it is made fully opaque.
        return this.text.length() == 7 ? 4278190080L | parseLong : parseLong;
    }

    /**
     * For NUMBER, a value with no fractional part prints without a decimal, so '3.0' gives '3'.
     * '2.5' returns its text unchanged, as does '1e20', whose cast to long saturates and no longer
     * equals it. A NaN or infinite number throws through asDouble.
     */
    public final String asString() {
        if (this.type == GlobalType.NUMBER) {
            double asDouble = asDouble();
            long j = (long) asDouble;
            if (asDouble == ((double) j)) {
                return String.valueOf(j);
            }
        }
        return this.text;
    }

    /**
     * DATE values are also accepted and read as plain doubles; unparsable text throws
     * NumberFormatException.
     */
    public final double asDouble() {
        if (this.type != GlobalType.NUMBER && this.type != GlobalType.DATE) {
            throw new IllegalArgumentException("Expected a number");
        }
        double parseDouble = Double.parseDouble(this.text);
        if (!Double.isInfinite(parseDouble) && !Double.isNaN(parseDouble)) {
            return parseDouble;
        }
        throw new IllegalArgumentException("Result is not finite");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FormulaValue)) {
            return false;
        }
        FormulaValue formulaValue = (FormulaValue) obj;
        if (this.type != formulaValue.type) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.text, formulaValue.text);
    }

    public final int hashCode() {
        return this.text.hashCode() + (this.type.hashCode() * 31);
    }

    public final String toString() {
        return "FormulaValue(type=" + this.type + ", text=" + this.text + ')';
    }
}
