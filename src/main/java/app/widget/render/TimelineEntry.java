/*
 * Value pair of time and title strings with field-wise equality, a matching hash and an
 * Entry(time=…, title=…) text form.
 */
package app.widget.render;

import app.util.MathUtils;

public final class TimelineEntry {
    public final String time;
    public final String title;

    public TimelineEntry(String time, String title) {
        this.time = time;
        this.title = title;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimelineEntry)) {
            return false;
        }
        TimelineEntry timelineEntry = (TimelineEntry) obj;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.time, timelineEntry.time) && kotlin.jvm.internal.Intrinsics.areEqual(this.title, timelineEntry.title);
    }

    @Override
    public final int hashCode() {
        // For time "a" and title "b" this gives 97 × 31 + 98 = 3105; a null field makes this throw
        // NullPointerException.
        return this.title.hashCode() + (this.time.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Entry(time=");
        sb.append(this.time);
        sb.append(", title=");
        return MathUtils.appendTail(sb, this.title, ")");
    }
}
