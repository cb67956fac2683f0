/*
 * Sets the end zone offset on a floors climbed record builder through a static call that returns
 * nothing and adds no checks.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.FloorsClimbedRecord;

import java.time.ZoneOffset;

/** Java bridge: FloorsClimbedRecord.Builder.setEndZoneOffset. */
public abstract class FloorsClimbedEndZoneOffsetWriter {
    public static void setEndZoneOffset(FloorsClimbedRecord.Builder b, ZoneOffset zoneOffset) {
        b.setEndZoneOffset(zoneOffset);
    }
}
