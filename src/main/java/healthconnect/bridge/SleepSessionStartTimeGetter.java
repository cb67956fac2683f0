/*
 * Returns the start instant of a sleep session record through one static call.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.SleepSessionRecord;

import java.time.Instant;

public abstract class SleepSessionStartTimeGetter {
    public static Instant getStartTime(SleepSessionRecord record) {
        return record.getStartTime();
    }
}
