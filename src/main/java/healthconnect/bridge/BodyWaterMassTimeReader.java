/*
 * Returns a body water mass record's time instant through a static call, with no null check on the
 * record.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.BodyWaterMassRecord;

import java.time.Instant;

/** Java bridge: BodyWaterMassRecord.getTime. */
public abstract class BodyWaterMassTimeReader {
    public static Instant getTime(BodyWaterMassRecord r) {
        return r.getTime();
    }
}
