/*
 * Holds one token: its kind, its text and its position at. Equality compares all three fields, and
 * the hash combines them, so tokens with the same text at different positions are different.
 */
package com.cyvinix.one4widgets.studio;

public final class Token {

    public final String kind;

    public final String text;

    /**
     * Taken from the constructor's middle argument.
     */
    public final int at;

    /**
     * The arguments come in the order kind, position, text, which differs from the field order;
     * kind and text are rejected if null.
     */
    public Token(String kind, int i2, String text) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(kind, "kind");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");
        this.kind = kind;
        this.text = text;
        this.at = i2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Token)) {
            return false;
        }
        Token token = (Token) obj;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.kind, token.kind) && kotlin.jvm.internal.Intrinsics.areEqual(this.text, token.text) && this.at == token.at;
    }

    @Override
    public final int hashCode() {
        // The hash of at is added to the combined hash of kind and text; both strings were checked
        // non-null at construction, so this cannot throw.
        return Integer.hashCode(this.at) + B.OutlinedHelpers.hashString(this.text, this.kind.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Token(kind=").append(this.kind).append(", text=").append(this.text).append(", at=");
        return S6.OutlinedCalls.endToString(this.at, ")", builder);
    }
}
