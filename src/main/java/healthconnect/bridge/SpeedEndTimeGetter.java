/*
 * Returns the end instant of a speed record through one static call.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.SpeedRecord;

import java.time.Instant;

public abstract class SpeedEndTimeGetter {
    public static Instant getEndTime(SpeedRecord record) {
        return record.getEndTime();
    }
}
