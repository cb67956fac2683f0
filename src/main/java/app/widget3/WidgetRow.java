/*
 * Value holder for one widget row: a provider class, an optional widget id, a title and a
 * subtitle, with equality, hashing and text output based on all four fields.
 */
package app.widget3;

import app.widget.action.PaintFactory;

public final class WidgetRow {
    public final Class<?> kind;
    public final Integer widgetId;
    public final String title;
    public final String subtitle;

    public WidgetRow(Class<?> kind, Integer widgetId, String title, String subtitle) {
        // kind and subtitle must be non-null and are checked here; widgetId and title may be null,
        // and equals, hashCode and toString accept that.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(kind, "kind");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subtitle, "subtitle");
        this.kind = kind;
        this.widgetId = widgetId;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WidgetRow)) {
            return false;
        }
        WidgetRow widgetRow = (WidgetRow) obj;
        // areEqual compares nulls without throwing, so two rows with null titles still match on
        // that field.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.kind, widgetRow.kind)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.widgetId, widgetRow.widgetId)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.title, widgetRow.title)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.subtitle, widgetRow.subtitle);
    }

    @Override
    public int hashCode() {
        // Fields are folded in the order kind, widgetId, title, subtitle with multiplier 31, and a
        // null widgetId contributes 0.
        int hash = this.kind.hashCode() * 31;
        Integer num = this.widgetId;
        return this.subtitle.hashCode() + PaintFactory.hashStep(this.title, (hash + (num == null ? 0 : num.hashCode())) * 31, 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Row(kind=");
        sb.append(this.kind);
        sb.append(", widgetId=");
        sb.append(this.widgetId);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", subtitle=");
        return sb.append(this.subtitle).append(")").toString();
    }
}
