/*
 * Returns the end instant of a steps cadence record through one static call.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.StepsCadenceRecord;

import java.time.Instant;

public abstract class StepsCadenceEndTimeGetter {
    public static Instant getEndTime(StepsCadenceRecord record) {
        return record.getEndTime();
    }
}
