/*
 * Reads the end zone offset of a power record via a static call that adds no conversion.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.PowerRecord;

import java.time.ZoneOffset;

/** Java bridge: PowerRecord.getEndZoneOffset. */
public abstract class PowerEndZoneOffsetReader {
    public static ZoneOffset getEndZoneOffset(PowerRecord r) {
        return r.getEndZoneOffset();
    }
}
