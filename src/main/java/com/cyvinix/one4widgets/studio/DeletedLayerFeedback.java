/*
 * Holds the result of deleting a layer: a WidgetDocument, the layer's name and whether it was a
 * group. equals, hashCode and toString use all three fields.
 */
package com.cyvinix.one4widgets.studio;

public final class DeletedLayerFeedback {
    public final WidgetDocument document;
    public final boolean group;
    public final String name;

    /**
     * name must be non-null or this throws naming the parameter. document is not checked and may
     * be null.
     */
    public DeletedLayerFeedback(WidgetDocument widgetDocument, String name, boolean group) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
        this.document = widgetDocument;
        this.name = name;
        this.group = group;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeletedLayerFeedback)) {
            return false;
        }
        DeletedLayerFeedback deletedLayerFeedback = (DeletedLayerFeedback) obj;
        // document is compared with areEqual, so two nulls are equal. name is compared by string
        // equality and group by value.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.document, deletedLayerFeedback.document) && kotlin.jvm.internal.Intrinsics.areEqual(this.name, deletedLayerFeedback.name) && this.group == deletedLayerFeedback.group;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // document is hashed through Objects.hashCode, so a null document hashes as 0. group is
        // added last through Boolean.hashCode.
        return Boolean.hashCode(this.group) + B.OutlinedHelpers.hashString(this.name, java.util.Objects.hashCode(this.document) * 31, 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        // A null document is printed as null.
        StringBuilder sb = new StringBuilder("DeletedLayerFeedback(document=");
        sb.append(this.document);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", group=");
        sb.append(this.group);
        sb.append(")");
        return sb.toString();
    }
}
