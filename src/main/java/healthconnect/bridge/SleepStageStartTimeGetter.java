/*
 * Returns the start instant of a single sleep stage within a sleep session.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.SleepSessionRecord;

import java.time.Instant;

public abstract class SleepStageStartTimeGetter {
    public static Instant getStartTime(SleepSessionRecord.Stage stage) {
        return stage.getStartTime();
    }
}
