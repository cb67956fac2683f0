/*
 * Calendar item that pairs a date with one event instance. The constructor rejects null for either
 * argument, and equality and hashing cover both fields.
 */
package app.widget3;

import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDate;

public final class DayEvent extends CalendarItem {
    public final LocalDate date;
    public final EventInstance instance;

    public DayEvent(LocalDate localDate, EventInstance eventInstance) {
        Intrinsics.checkNotNullParameter(localDate, "date");
        Intrinsics.checkNotNullParameter(eventInstance, "instance");
        this.date = localDate;
        this.instance = eventInstance;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DayEvent)) {
            return false;
        }
        DayEvent dayEvent = (DayEvent) obj;
        if (!Intrinsics.areEqual(this.date, dayEvent.date) || !Intrinsics.areEqual(this.instance, dayEvent.instance)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The hash is the instance hash plus 31 times the date hash. For example, a date hash of
        // 10 and an instance hash of 5 give 315.
        return this.instance.hashCode() + (this.date.hashCode() * 31);
    }

    public final String toString() {
        return "Event(date=" + this.date + ", instance=" + this.instance + ")";
    }
}
