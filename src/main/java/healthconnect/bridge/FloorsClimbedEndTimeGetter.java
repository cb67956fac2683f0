/*
 * Returns the end instant of a floors climbed record through one static call.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.FloorsClimbedRecord;

import java.time.Instant;

public abstract class FloorsClimbedEndTimeGetter {
    public static Instant getEndTime(FloorsClimbedRecord record) {
        return record.getEndTime();
    }
}
