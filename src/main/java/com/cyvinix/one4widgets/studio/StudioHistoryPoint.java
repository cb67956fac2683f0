package com.cyvinix.one4widgets.studio;

/** A day and the value recorded for it, if any. */
public final class StudioHistoryPoint {

    /** The day the value belongs to. */
    public final String day;

    /** The value for that day, or null. */
    public final Float value;

    /**
     * Only the day is required; a null value marks a day with nothing recorded.
     */
    public StudioHistoryPoint(String day, Float f) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(day, "day");
        this.day = day;
        this.value = f;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StudioHistoryPoint)) {
            return false;
        }
        StudioHistoryPoint studioHistoryPoint = (StudioHistoryPoint) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.day, studioHistoryPoint.day)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.value, studioHistoryPoint.value);
    }

    /**
     * A null value hashes as 0, and two points with null values and the same day are equal.
     */
    public final int hashCode() {
        int hashCode = this.day.hashCode() * 31;
        Float f = this.value;
        return hashCode + (f == null ? 0 : f.hashCode());
    }

    public final String toString() {
        return "StudioHistoryPoint(day=" + this.day + ", value=" + this.value + ')';
    }
}
