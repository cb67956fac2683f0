/*
 * Sets the end zone offset on a skin temperature record builder; the static call returns nothing
 * and adds no checks of its own.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.SkinTemperatureRecord;

import java.time.ZoneOffset;

/** Java bridge: SkinTemperatureRecord.Builder.setEndZoneOffset. */
public abstract class SkinTemperatureEndZoneOffsetWriter {
    public static void setEndZoneOffset(SkinTemperatureRecord.Builder b, ZoneOffset zoneOffset) {
        b.setEndZoneOffset(zoneOffset);
    }
}
