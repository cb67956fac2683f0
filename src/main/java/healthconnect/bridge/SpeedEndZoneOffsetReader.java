/*
 * Reads a speed record's end zone offset through one static forwarding call, returning the value
 * unchanged.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.SpeedRecord;

import java.time.ZoneOffset;

/** Java bridge: SpeedRecord.getEndZoneOffset. */
public abstract class SpeedEndZoneOffsetReader {
    public static ZoneOffset getEndZoneOffset(SpeedRecord r) {
        return r.getEndZoneOffset();
    }
}
