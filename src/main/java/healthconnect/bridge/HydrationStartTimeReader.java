/*
 * Returns a hydration record's start instant via one static call, passing the platform's value
 * straight back.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.HydrationRecord;

import java.time.Instant;

/** Java bridge: HydrationRecord.getStartTime. */
public abstract class HydrationStartTimeReader {
    public static Instant getStartTime(HydrationRecord r) {
        return r.getStartTime();
    }
}
