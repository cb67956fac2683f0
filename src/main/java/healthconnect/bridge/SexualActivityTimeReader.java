/*
 * Returns a sexual activity record's instant through one static call, passing the value straight
 * back.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.SexualActivityRecord;

import java.time.Instant;

/** Java bridge: SexualActivityRecord.getTime. */
public abstract class SexualActivityTimeReader {
    public static Instant getTime(SexualActivityRecord r) {
        return r.getTime();
    }
}
