/*
 * Passes an end zone offset to a heart rate record builder; a null builder throws
 * NullPointerException before anything is set.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.HeartRateRecord;

import java.time.ZoneOffset;

/** Java bridge: HeartRateRecord.Builder.setEndZoneOffset. */
public abstract class HeartRateEndZoneOffsetWriter {
    public static void setEndZoneOffset(HeartRateRecord.Builder b, ZoneOffset zoneOffset) {
        b.setEndZoneOffset(zoneOffset);
    }
}
