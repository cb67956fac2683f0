/*
 * Sets the start zone offset on a cycling pedaling cadence record builder; the wrapper returns
 * void, so callers keep using their own builder reference.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.CyclingPedalingCadenceRecord;

import java.time.ZoneOffset;

/** Java bridge: CyclingPedalingCadenceRecord.Builder.setStartZoneOffset. */
public abstract class CyclingCadenceStartZoneOffsetWriter {
    public static void setStartZoneOffset(CyclingPedalingCadenceRecord.Builder b, ZoneOffset zoneOffset) {
        b.setStartZoneOffset(zoneOffset);
    }
}
