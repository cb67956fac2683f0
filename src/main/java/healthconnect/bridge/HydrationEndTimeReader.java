/*
 * Returns a hydration record's end instant through a static call; a null record throws
 * NullPointerException.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.HydrationRecord;

import java.time.Instant;

/** Java bridge: HydrationRecord.getEndTime. */
public abstract class HydrationEndTimeReader {
    public static Instant getEndTime(HydrationRecord r) {
        return r.getEndTime();
    }
}
