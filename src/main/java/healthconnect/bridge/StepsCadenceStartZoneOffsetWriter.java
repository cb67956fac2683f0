/*
 * Sets the start zone offset on a steps cadence record builder through a static call that returns
 * nothing and adds no checks.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.StepsCadenceRecord;

import java.time.ZoneOffset;

/** Java bridge: StepsCadenceRecord.Builder.setStartZoneOffset. */
public abstract class StepsCadenceStartZoneOffsetWriter {
    public static void setStartZoneOffset(StepsCadenceRecord.Builder b, ZoneOffset zoneOffset) {
        b.setStartZoneOffset(zoneOffset);
    }
}
