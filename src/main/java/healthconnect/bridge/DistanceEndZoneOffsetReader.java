/*
 * Reads a distance record's end zone offset via a static forwarding call that adds no checks or
 * conversion.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.DistanceRecord;

import java.time.ZoneOffset;

/** Java bridge: DistanceRecord.getEndZoneOffset. */
public abstract class DistanceEndZoneOffsetReader {
    public static ZoneOffset getEndZoneOffset(DistanceRecord r) {
        return r.getEndZoneOffset();
    }
}
