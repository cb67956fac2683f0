/*
 * Returns the end instant of a heart rate record through one static call.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.HeartRateRecord;

import java.time.Instant;

public abstract class HeartRateEndTimeGetter {
    public static Instant getEndTime(HeartRateRecord record) {
        return record.getEndTime();
    }
}
