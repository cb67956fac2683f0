/*
 * Returns a distance record's end instant through one static call, passing the platform's value
 * straight back.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.DistanceRecord;

import java.time.Instant;

/** Java bridge: DistanceRecord.getEndTime. */
public abstract class DistanceEndTimeReader {
    public static Instant getEndTime(DistanceRecord r) {
        return r.getEndTime();
    }
}
