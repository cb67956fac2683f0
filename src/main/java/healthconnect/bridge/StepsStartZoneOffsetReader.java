/*
 * Reads a steps record's start zone offset by forwarding one static call, returning the value
 * unchanged.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.StepsRecord;

import java.time.ZoneOffset;

/** Java bridge: StepsRecord.getStartZoneOffset. */
public abstract class StepsStartZoneOffsetReader {
    public static ZoneOffset getStartZoneOffset(StepsRecord r) {
        return r.getStartZoneOffset();
    }
}
