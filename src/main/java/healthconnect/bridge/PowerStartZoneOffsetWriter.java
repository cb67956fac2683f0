/*
 * Sets the start zone offset on a power record builder through a static call that returns nothing
 * to the caller.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.PowerRecord;

import java.time.ZoneOffset;

/** Java bridge: PowerRecord.Builder.setStartZoneOffset. */
public abstract class PowerStartZoneOffsetWriter {
    public static void setStartZoneOffset(PowerRecord.Builder b, ZoneOffset zoneOffset) {
        b.setStartZoneOffset(zoneOffset);
    }
}
