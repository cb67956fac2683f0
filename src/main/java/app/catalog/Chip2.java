/*
 * Immutable pair of an optional key and a required label, compared, hashed and printed by both
 * fields.
 */
package app.catalog;

import kotlin.jvm.internal.Intrinsics;

public final class Chip2 {
    public final String key;
    public final String label;

    public Chip2(String key, String label) {
        // Only label is null-checked; key may be null, and equals compares it with the null-aware
        // areEqual.
        Intrinsics.checkNotNullParameter(label, "label");
        this.key = key;
        this.label = label;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Chip2)) return false;
        Chip2 other = (Chip2) obj;
        if (!Intrinsics.areEqual(this.key, other.key)) return false;
        if (!Intrinsics.areEqual(label, other.label)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.key;
        // A null key contributes 0, so Chip2(null, "a") hashes to "a".hashCode().
        int i = (str == null ? 0 : str.hashCode()) * 31;
        return label.hashCode() + i;
    }

    @Override
    public final String toString() {
        return k1.OutlinedSnippets.endToString(new StringBuilder("Chip(key=").append(key).append(", label="), label, ")");
    }
}
