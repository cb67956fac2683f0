/*
 * Passes a start zone offset to a heart rate record builder through one static call that returns
 * nothing.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.HeartRateRecord;

import java.time.ZoneOffset;

/** Java bridge: HeartRateRecord.Builder.setStartZoneOffset. */
public abstract class HeartRateStartZoneOffsetWriter {
    public static void setStartZoneOffset(HeartRateRecord.Builder b, ZoneOffset zoneOffset) {
        b.setStartZoneOffset(zoneOffset);
    }
}
