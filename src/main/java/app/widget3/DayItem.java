/*
 * Calendar item for a bare date. The constructor rejects a null date, and equality, hashing and
 * toString all go by that date alone.
 */
package app.widget3;

import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDate;

public final class DayItem extends CalendarItem {
    public final LocalDate date;

    public DayItem(LocalDate localDate) {
        Intrinsics.checkNotNullParameter(localDate, "date");
        this.date = localDate;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DayItem) || !Intrinsics.areEqual(this.date, ((DayItem) obj).date)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Equal dates give equal hashes, which keeps hashCode consistent with equals.
        return this.date.hashCode();
    }

    public final String toString() {
        return "Day(date=" + this.date + ")";
    }
}
