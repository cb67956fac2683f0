/*
 * Sets the start zone offset on a skin temperature record builder through one static call that
 * returns nothing and adds no checks.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.SkinTemperatureRecord;

import java.time.ZoneOffset;

/** Java bridge: SkinTemperatureRecord.Builder.setStartZoneOffset. */
public abstract class SkinTemperatureStartZoneOffsetWriter {
    public static void setStartZoneOffset(SkinTemperatureRecord.Builder b, ZoneOffset zoneOffset) {
        b.setStartZoneOffset(zoneOffset);
    }
}
