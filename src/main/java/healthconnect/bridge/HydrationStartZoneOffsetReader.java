/*
 * Reads a hydration record's start zone offset through a single static call that adds no checks or
 * conversion.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.HydrationRecord;

import java.time.ZoneOffset;

/** Java bridge: HydrationRecord.getStartZoneOffset. */
public abstract class HydrationStartZoneOffsetReader {
    public static ZoneOffset getStartZoneOffset(HydrationRecord r) {
        return r.getStartZoneOffset();
    }
}
