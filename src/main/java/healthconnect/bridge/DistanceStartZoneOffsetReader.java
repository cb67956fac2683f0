/*
 * Reads the start zone offset of a distance record by forwarding a single static call to the
 * record.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.DistanceRecord;

import java.time.ZoneOffset;

/** Java bridge: DistanceRecord.getStartZoneOffset. */
public abstract class DistanceStartZoneOffsetReader {
    public static ZoneOffset getStartZoneOffset(DistanceRecord r) {
        return r.getStartZoneOffset();
    }
}
