/*
 * Sets the end zone offset on a steps record builder through a static call that returns nothing.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.StepsRecord;

import java.time.ZoneOffset;

/** Java bridge: StepsRecord.Builder.setEndZoneOffset. */
public abstract class StepsEndZoneOffsetWriter {
    public static void setEndZoneOffset(StepsRecord.Builder b, ZoneOffset zoneOffset) {
        b.setEndZoneOffset(zoneOffset);
    }
}
