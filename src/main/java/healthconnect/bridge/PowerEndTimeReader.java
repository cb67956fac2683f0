/*
 * Returns a power record's end instant through one static forwarding call.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.PowerRecord;

import java.time.Instant;

/** Java bridge: PowerRecord.getEndTime. */
public abstract class PowerEndTimeReader {
    public static Instant getEndTime(PowerRecord r) {
        return r.getEndTime();
    }
}
