/*
 * Reads a menstruation flow record's zone offset through one static forwarding call, returning the
 * value unchanged.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.MenstruationFlowRecord;

import java.time.ZoneOffset;

/** Java bridge: MenstruationFlowRecord.getZoneOffset. */
public abstract class MenstruationFlowZoneOffsetReader {
    public static ZoneOffset getZoneOffset(MenstruationFlowRecord r) {
        return r.getZoneOffset();
    }
}
