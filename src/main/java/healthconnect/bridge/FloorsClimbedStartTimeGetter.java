/*
 * Returns the start instant of a floors climbed record through one static call.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.FloorsClimbedRecord;

import java.time.Instant;

public abstract class FloorsClimbedStartTimeGetter {
    public static Instant getStartTime(FloorsClimbedRecord record) {
        return record.getStartTime();
    }
}
