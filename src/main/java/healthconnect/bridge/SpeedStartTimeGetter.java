/*
 * Returns the start instant of a speed record through one static call.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.SpeedRecord;

import java.time.Instant;

public abstract class SpeedStartTimeGetter {
    public static Instant getStartTime(SpeedRecord record) {
        return record.getStartTime();
    }
}
