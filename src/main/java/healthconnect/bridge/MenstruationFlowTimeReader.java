/*
 * Returns the instant of a menstruation flow record through a static call with no null check on
 * the record.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.MenstruationFlowRecord;

import java.time.Instant;

/** Java bridge: MenstruationFlowRecord.getTime. */
public abstract class MenstruationFlowTimeReader {
    public static Instant getTime(MenstruationFlowRecord r) {
        return r.getTime();
    }
}
