/*
 * Value pair of an id and a name with field-wise equality, a matching hash code and a readable
 * toString.
 */
package com.cyvinix.one4widgets.studio;

public final class StudioHomeTarget {
    public final String id;
    public final String name;

    public StudioHomeTarget(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StudioHomeTarget)) {
            return false;
        }
        StudioHomeTarget studioHomeTarget = (StudioHomeTarget) other;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.id, studioHomeTarget.id) && kotlin.jvm.internal.Intrinsics.areEqual(this.name, studioHomeTarget.name);
    }

    public final int hashCode() {
        // Example: id "a" (97) and name "b" (98) hash to 97*31+98 = 3105. Both fields must be
        // non-null here, even though equals accepts nulls.
        return this.name.hashCode() + (this.id.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("StudioHomeTarget(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(")");
        return sb.toString();
    }
}
