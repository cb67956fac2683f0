/*
 * Returns the start instant of a total calories burned record through one static call, with no
 * null check.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.TotalCaloriesBurnedRecord;

import java.time.Instant;

/** Java bridge: TotalCaloriesBurnedRecord.getStartTime. */
public abstract class TotalCaloriesStartTimeReader {
    public static Instant getStartTime(TotalCaloriesBurnedRecord r) {
        return r.getStartTime();
    }
}
