/*
 * Value type for one editable field: a key, a label resource int, a GlobalType and a group name,
 * with equality, hashing and text built from all four.
 */
package com.cyvinix.one4widgets.studio;

public final class StudioField {
    public final String group;
    public final String key;
    public final int label;
    public final GlobalType type;

    public StudioField(String key, int label, GlobalType type, String group) {
        // Only type is null-checked here. Key and group must also be non-null, because equals and
        // hashCode call methods on them.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "type");
        this.key = key;
        this.label = label;
        this.type = type;
        this.group = group;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StudioField)) {
            return false;
        }
        StudioField studioField = (StudioField) other;
        return this.key.equals(studioField.key) && this.label == studioField.label && this.type == studioField.type && this.group.equals(studioField.group);
    }

    @Override
    public final int hashCode() {
        // Hashing mixes the same four fields that equals compares.
        return this.group.hashCode() + ((this.type.hashCode() + v.j.b(this.label, this.key.hashCode() * 31, 31)) * 31);
    }

    @Override
    public final String toString() {
        // The label appears as its raw int, not as resolved text.
        String str = "Field(key=" + this.key + ", label=" + this.label + ", type=" + this.type + ", group=";
        return k1.OutlinedSnippets.endToString(new StringBuilder(str), this.group, ")");
    }
}
