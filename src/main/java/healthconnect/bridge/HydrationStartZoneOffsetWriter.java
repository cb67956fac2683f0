/*
 * Sets the start zone offset on a hydration record builder; the static call returns nothing and
 * adds no checks.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.HydrationRecord;

import java.time.ZoneOffset;

/** Java bridge: HydrationRecord.Builder.setStartZoneOffset. */
public abstract class HydrationStartZoneOffsetWriter {
    public static void setStartZoneOffset(HydrationRecord.Builder b, ZoneOffset zoneOffset) {
        b.setStartZoneOffset(zoneOffset);
    }
}
