/*
 * Holds a widget project in final fields: a draft document, an optional published document, a
 * revision, an update time, an optional widget id and an optional collection id. equals, hashCode
 * and toString all work from all six fields.
 */
package com.cyvinix.one4widgets.studio;

public final class StudioProject {
    public final String collectionId;
    public final WidgetDocument draft;
    public final WidgetDocument published;
    public final int revision;
    public final long updatedAt;
    public final Integer widgetId;

    /**
     * The parameter order (draft, published, revision, updatedAt, widgetId, collectionId) differs
     * from the field declaration order. equals and toString follow the parameter order.
     */
    public StudioProject(WidgetDocument widgetDocument, WidgetDocument widgetDocument2, int i, long j, Integer num, String str) {
        this.draft = widgetDocument;
        this.published = widgetDocument2;
        this.revision = i;
        this.updatedAt = j;
        this.widgetId = num;
        this.collectionId = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StudioProject)) {
            return false;
        }
        StudioProject studioProject = (StudioProject) obj;
        // areEqual treats two nulls as equal, so two projects that both lack a published document,
        // widget id or collection id can still compare equal.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.draft, studioProject.draft) || !kotlin.jvm.internal.Intrinsics.areEqual(this.published, studioProject.published) || this.revision != studioProject.revision || this.updatedAt != studioProject.updatedAt || !kotlin.jvm.internal.Intrinsics.areEqual(this.widgetId, studioProject.widgetId) || !kotlin.jvm.internal.Intrinsics.areEqual(this.collectionId, studioProject.collectionId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // draft is dereferenced without a null check, so a null draft makes hashCode throw. The
        // nullable fields contribute 0 when absent.
        int hashCode = this.draft.hashCode() * 31;
        WidgetDocument widgetDocument = this.published;
        int combined = w.LongHashUtils.combine(v.j.b(this.revision, (hashCode + (widgetDocument == null ? 0 : widgetDocument.hashCode())) * 31, 31), 31, this.updatedAt);
        Integer num = this.widgetId;
        int hashCode2 = (combined + (num == null ? 0 : num.hashCode())) * 31;
        String str = this.collectionId;
        return hashCode2 + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final String toString() {
        WidgetDocument widgetDocument = this.published;
        Integer num = this.widgetId;
        StringBuilder sb = new StringBuilder("StudioProject(draft=");
        sb.append(this.draft);
        sb.append(", published=");
        sb.append(widgetDocument);
        sb.append(", revision=");
        sb.append(this.revision);
        sb.append(", updatedAt=");
        sb.append(this.updatedAt);
        sb.append(", widgetId=");
        sb.append(num);
        sb.append(", collectionId=");
        sb.append(this.collectionId);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Sets only draft and widgetId; published and collectionId become null, and revision and
     * updatedAt become 0. widgetId is kept only when bit 16 of i is clear: i = 0 keeps it, while i
     * = 16 discards it.
     */
    public StudioProject(WidgetDocument widgetDocument, Integer num, int i) {
        this(widgetDocument, null, 0, 0L, (i & 16) != 0 ? null : num, null);
    }
}
