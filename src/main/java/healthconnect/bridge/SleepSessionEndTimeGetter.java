/*
 * Returns the end instant of a sleep session record through one static call.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.SleepSessionRecord;

import java.time.Instant;

public abstract class SleepSessionEndTimeGetter {
    public static Instant getEndTime(SleepSessionRecord record) {
        return record.getEndTime();
    }
}
