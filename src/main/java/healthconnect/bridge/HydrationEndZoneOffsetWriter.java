/*
 * Sets the end zone offset on a hydration record builder through a static call that returns
 * nothing to the caller.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.HydrationRecord;

import java.time.ZoneOffset;

/** Java bridge: HydrationRecord.Builder.setEndZoneOffset. */
public abstract class HydrationEndZoneOffsetWriter {
    public static void setEndZoneOffset(HydrationRecord.Builder b, ZoneOffset zoneOffset) {
        b.setEndZoneOffset(zoneOffset);
    }
}
