/*
 * Value type pairing a string id and an int title with a list of terms, with equality and hashing
 * over all three fields.
 */
package com.cyvinix.one4widgets.studio;

import java.util.List;

public final class InspectorGroup {
    public final String id;
    public final int title;
    public final List terms;

    /**
     * The constructor takes title first and then id, which is the reverse of the field order.
     */
    public InspectorGroup(int title, String id, List terms) {
        this.id = id;
        this.title = title;
        this.terms = terms;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InspectorGroup)) {
            return false;
        }
        InspectorGroup inspectorGroup = (InspectorGroup) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.id, inspectorGroup.id) || this.title != inspectorGroup.title || !kotlin.jvm.internal.Intrinsics.areEqual(this.terms, inspectorGroup.terms)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // id and terms must be non-null here because their hashCode is called directly, even
        // though equals accepts nulls for both.
        return this.terms.hashCode() + v.j.b(this.title, this.id.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        return "InspectorGroup(id=" + this.id + ", title=" + this.title + ", terms=" + this.terms + ")";
    }
}
