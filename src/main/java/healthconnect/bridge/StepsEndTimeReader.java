/*
 * Returns a steps record's end instant through one static forwarding call.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.StepsRecord;

import java.time.Instant;

/** Java bridge: StepsRecord.getEndTime. */
public abstract class StepsEndTimeReader {
    public static Instant getEndTime(StepsRecord r) {
        return r.getEndTime();
    }
}
