/*
 * Reads a sexual activity record's zone offset through a single static call that adds no checks or
 * conversion.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.SexualActivityRecord;

import java.time.ZoneOffset;

/** Java bridge: SexualActivityRecord.getZoneOffset. */
public abstract class SexualActivityZoneOffsetReader {
    public static ZoneOffset getZoneOffset(SexualActivityRecord r) {
        return r.getZoneOffset();
    }
}
