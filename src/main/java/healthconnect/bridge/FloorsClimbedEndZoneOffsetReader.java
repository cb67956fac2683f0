/*
 * Reads the end zone offset of a floors climbed record via one static call, returning the record's
 * value unchanged.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.FloorsClimbedRecord;

import java.time.ZoneOffset;

/** Java bridge: FloorsClimbedRecord.getEndZoneOffset. */
public abstract class FloorsClimbedEndZoneOffsetReader {
    public static ZoneOffset getEndZoneOffset(FloorsClimbedRecord r) {
        return r.getEndZoneOffset();
    }
}
