/*
 * Sets the zone offset on a sexual activity record builder through a static call that returns
 * nothing to the caller.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.SexualActivityRecord;

import java.time.ZoneOffset;

/** Java bridge: SexualActivityRecord.Builder.setZoneOffset. */
public abstract class SexualActivityZoneOffsetWriter {
    public static void setZoneOffset(SexualActivityRecord.Builder b, ZoneOffset zoneOffset) {
        b.setZoneOffset(zoneOffset);
    }
}
