/*
 * Returns the recorded instant of an intermenstrual bleeding record through one static
 * pass-through call.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.IntermenstrualBleedingRecord;

import java.time.Instant;

public abstract class IntermenstrualBleedingTimeGetter {
    public static Instant getTime(IntermenstrualBleedingRecord record) {
        return record.getTime();
    }
}
