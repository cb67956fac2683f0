/*
 * Sets the zone offset on an ovulation test record builder; a null builder throws
 * NullPointerException before anything is set.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.OvulationTestRecord;

import java.time.ZoneOffset;

/** Java bridge: OvulationTestRecord.Builder.setZoneOffset. */
public abstract class OvulationTestZoneOffsetWriter {
    public static void setZoneOffset(OvulationTestRecord.Builder b, ZoneOffset zoneOffset) {
        b.setZoneOffset(zoneOffset);
    }
}
