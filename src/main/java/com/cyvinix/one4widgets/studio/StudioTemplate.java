/*
 * A value type for a template: a key, a title, a grid size given as columns and rows, and a
 * premium flag. equals, hashCode and toString all cover the same five fields.
 */
package com.cyvinix.one4widgets.studio;

public final class StudioTemplate {
    public final String key;
    public final String title;
    public final int columns;
    public final int rows;
    public final boolean premium;

    /**
     * The constructor takes columns and rows first, which is a different order from the fields;
     * callers must keep this order.
     */
    public StudioTemplate(int columns, int rows, String key, String title, boolean premium) {
        this.key = key;
        this.title = title;
        this.columns = columns;
        this.rows = rows;
        this.premium = premium;
    }

    /**
     * Two templates are equal only when all five fields match. The same reference returns true at
     * once, and null or any other type returns false.
     */
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof StudioTemplate) {
                StudioTemplate otherTemplate = (StudioTemplate) other;
                return kotlin.jvm.internal.Intrinsics.areEqual(this.key, otherTemplate.key)
                        && kotlin.jvm.internal.Intrinsics.areEqual(this.title, otherTemplate.title)
                        && this.columns == otherTemplate.columns
                        && this.rows == otherTemplate.rows
                        && this.premium == otherTemplate.premium;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The hash starts from key.hashCode() * 31, folds in title, columns and rows, and adds
        // premium's Boolean hash last. It uses exactly the fields equals compares, so equal
        // templates get equal hashes.
        return Boolean.hashCode(this.premium)
                + v.j.b(this.rows,
                v.j.b(this.columns,
                        B.OutlinedHelpers.hashString(this.title, this.key.hashCode() * 31, 31), 31),
                31);
    }

    public final String toString() {
        // The text starts with "Template(", not the class name, for example Template(key=k,
        // title=T, columns=4, rows=2, premium=false).
        StringBuilder sb = new StringBuilder("Template(key=");
        sb.append(this.key);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", columns=");
        sb.append(this.columns);
        sb.append(", rows=");
        sb.append(this.rows);
        sb.append(", premium=");
        sb.append(this.premium);
        sb.append(")");
        return sb.toString();
    }
}
