/*
 * Immutable event occurrence holding an id, a title, begin and end values and an all-day flag,
 * with value equality over all five fields.
 */
package app.widget3;

import app.hash.LongHashUtils;
import app.widget.action.PaintFactory;
import kotlin.jvm.internal.Intrinsics;

public final class EventInstance {
    public final boolean allDay;
    public final long begin;
    public final long end;
    public final long eventId;
    public final String title;

    public EventInstance(long j, String str, long j2, long j3, boolean z) {
        this.eventId = j;
        this.title = str;
        this.begin = j2;
        this.end = j3;
        this.allDay = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EventInstance)) {
            return false;
        }
        EventInstance eventInstance = (EventInstance) obj;
        // The primitive id is compared first. Only when it matches does the code reach the
        // null-tolerant title comparison and the remaining fields.
        if (this.eventId != eventInstance.eventId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, eventInstance.title) || this.begin != eventInstance.begin || this.end != eventInstance.end || this.allDay != eventInstance.allDay) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The hash starts from the id hash times 31, then passes the title, begin and end in turn
        // through the helper calls with multiplier 31. The all-day flag's hash is added last.
        return Boolean.hashCode(this.allDay) + LongHashUtils.combine(LongHashUtils.combine(PaintFactory.combineString(this.title, Long.hashCode(this.eventId) * 31, 31), 31, this.begin), 31, this.end);
    }

    public final String toString() {
        return "Instance(eventId=" + this.eventId + ", title=" + this.title + ", begin=" + this.begin + ", end=" + this.end + ", allDay=" + this.allDay + ")";
    }
}
