/*
 * Reads a power record's start zone offset by forwarding one static call, returning the value
 * unchanged.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.PowerRecord;

import java.time.ZoneOffset;

/** Java bridge: PowerRecord.getStartZoneOffset. */
public abstract class PowerStartZoneOffsetReader {
    public static ZoneOffset getStartZoneOffset(PowerRecord r) {
        return r.getStartZoneOffset();
    }
}
