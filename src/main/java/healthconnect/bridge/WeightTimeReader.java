/*
 * Returns a weight record's time through one static forwarding call, with no null check.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.WeightRecord;

import java.time.Instant;

/** Java bridge: WeightRecord.getTime. */
public abstract class WeightTimeReader {
    public static Instant getTime(WeightRecord r) {
        return r.getTime();
    }
}
