/*
 * Reads the end zone offset of a steps record via a static call that adds no conversion.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.StepsRecord;

import java.time.ZoneOffset;

/** Java bridge: StepsRecord.getEndZoneOffset. */
public abstract class StepsEndZoneOffsetReader {
    public static ZoneOffset getEndZoneOffset(StepsRecord r) {
        return r.getEndZoneOffset();
    }
}
