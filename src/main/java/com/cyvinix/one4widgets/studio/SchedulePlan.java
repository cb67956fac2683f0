/*
 * Value record describing count occurrences spread across a time window that starts at startMillis
 * and lasts durationMillis, plus an interval value. occurrenceMillis turns an occurrence index
 * into a time, and equals, hashCode and toString cover all four fields.
 */
package com.cyvinix.one4widgets.studio;

public final class SchedulePlan {
    public final long startMillis;
    public final long durationMillis;
    public final int count;
    public final int interval;

    /**
     * Arguments come in a different order from the fields: count and interval first, then start
     * and duration.
     */
    public SchedulePlan(int count, int interval, long startMillis, long durationMillis) {
        this.startMillis = startMillis;
        this.durationMillis = durationMillis;
        this.count = count;
        this.interval = interval;
    }

    // Spreads the occurrences evenly over the duration, clamped to its last step, and scales the result by 1000.
    public final long occurrenceMillis(int i) {
        // Only indexes from 0 up to count minus 1 are accepted. Any other index, including every
        // index when count is 0, throws IllegalArgumentException.
        if (i >= 0) {
            int total = count;
            if (i < total) {
                long duration = this.durationMillis;
                // The int index is widened to long before multiplying. For example, count 4,
                // duration 1000 and i 3 give 750, which is below the cap of 999, so the result is
                // (startMillis + 750) * 1000.
                long offset = i * duration / total;
                long last = duration - 1L;
                long clamped = offset > last ? last : offset;
                return (startMillis + clamped) * 1000;
            }
        }
        throw new IllegalArgumentException("Failed requirement.");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SchedulePlan)) return false;
        SchedulePlan that = (SchedulePlan) other;
        // All four fields must match for equality.
        if (startMillis != that.startMillis) return false;
        if (durationMillis != that.durationMillis) return false;
        if (count != that.count) return false;
        return interval == that.interval;
    }

    @Override
    public final int hashCode() {
        // Hashes the fields in declaration order, each step multiplying by 31.
        int h = Long.hashCode(startMillis) * 31;
        int h2 = w.LongHashUtils.combine(h, 31, durationMillis);
        int h3 = v.IntHashUtils.hashStep(count, h2, 31);
        return Integer.hashCode(interval) + h3;
    }

    @Override
    public final String toString() {
        // The printed name is "Plan", not the class name.
        StringBuilder sb = new StringBuilder("Plan(startMillis=");
        sb.append(startMillis);
        sb.append(", durationMillis=");
        sb.append(durationMillis);
        sb.append(", count=");
        sb.append(count);
        sb.append(", interval=");
        return S6.OutlinedCalls.endToString(interval, ")", sb);
    }
}
