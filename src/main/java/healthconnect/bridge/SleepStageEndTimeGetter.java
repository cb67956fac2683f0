/*
 * Returns the end instant of a single sleep stage within a sleep session.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.SleepSessionRecord;

import java.time.Instant;

public abstract class SleepStageEndTimeGetter {
    public static Instant getEndTime(SleepSessionRecord.Stage stage) {
        return stage.getEndTime();
    }
}
