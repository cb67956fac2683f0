/*
 * Value key pairing a string with an int position. equals, hashCode and toString all use both
 * fields, so two keys are equal only when key and at both match.
 */
package com.cyvinix.one4widgets.studio;

public final class ReferenceKey extends StudioAbstractBase {
    public final int at;
    public final String key;

    public ReferenceKey(String str, int i) {
        super();
        this.key = str;
        this.at = i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReferenceKey)) {
            return false;
        }
        ReferenceKey other = (ReferenceKey) obj;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.key, other.key) && this.at == other.at;
    }

    public final int hashCode() {
        // Works out to 31 times the key hash plus at; for key "a" (hash 97) and at 2 that is 3007
        // + 2 = 3009. key must be non-null here.
        return Integer.hashCode(this.at) + (this.key.hashCode() * 31);
    }

    public final String toString() {
        return "Reference(key=" + this.key + ", at=" + this.at + ")";
    }
}
