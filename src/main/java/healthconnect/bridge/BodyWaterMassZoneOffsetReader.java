/*
 * Reads the zone offset of a body water mass record through one static call, passing the value
 * back unchanged.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.BodyWaterMassRecord;

import java.time.ZoneOffset;

/** Java bridge: BodyWaterMassRecord.getZoneOffset. */
public abstract class BodyWaterMassZoneOffsetReader {
    public static ZoneOffset getZoneOffset(BodyWaterMassRecord r) {
        return r.getZoneOffset();
    }
}
