/*
 * Hands back a power record's start time through a static call with no null check on the record.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.PowerRecord;

import java.time.Instant;

/** Java bridge: PowerRecord.getStartTime (returns Instant). */
public abstract class PowerStartTimeReader {
    public static Instant getStartTime(PowerRecord r) {
        return r.getStartTime();
    }
}
