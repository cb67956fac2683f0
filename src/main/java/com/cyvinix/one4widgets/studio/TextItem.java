/*
 * A value holding one string, with equality, hash and printing all based only on that string.
 */
package com.cyvinix.one4widgets.studio;

public final class TextItem extends StudioValue2 {

    public final String text;

    public TextItem(String str) {
        this.text = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextItem)) {
            return false;
        }
        TextItem textItem = (TextItem) obj;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.text, textItem.text);
    }

    @Override
    public final int hashCode() {
        // Requires text to be non-null, because this call throws on null even though equals
        // accepts two nulls.
        return this.text.hashCode();
    }

    @Override
    public final String toString() {
        // Prints as Text(text=...).
        return k1.OutlinedSnippets.endToString(new StringBuilder("Text(text="), this.text, ")");
    }
}
