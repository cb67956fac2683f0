/*
 * Sets the start zone offset on a steps record builder through a static call that returns nothing
 * to the caller.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.StepsRecord;

import java.time.ZoneOffset;

/** Java bridge: StepsRecord.Builder.setStartZoneOffset. */
public abstract class StepsStartZoneOffsetWriter {
    public static void setStartZoneOffset(StepsRecord.Builder b, ZoneOffset zoneOffset) {
        b.setStartZoneOffset(zoneOffset);
    }
}
