/*
 * Returns a distance record's start instant through a static call; a null record throws
 * NullPointerException.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.DistanceRecord;

import java.time.Instant;

/** Java bridge: DistanceRecord.getStartTime. */
public abstract class DistanceStartTimeReader {
    public static Instant getStartTime(DistanceRecord r) {
        return r.getStartTime();
    }
}
