/*
 * Sets the end zone offset on a cycling pedaling cadence record builder; the wrapper returns void,
 * so callers keep using their own builder reference.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.CyclingPedalingCadenceRecord;

import java.time.ZoneOffset;

/** Java bridge: CyclingPedalingCadenceRecord.Builder.setEndZoneOffset. */
public abstract class CyclingCadenceEndZoneOffsetWriter {
    public static void setEndZoneOffset(CyclingPedalingCadenceRecord.Builder b, ZoneOffset zoneOffset) {
        b.setEndZoneOffset(zoneOffset);
    }
}
