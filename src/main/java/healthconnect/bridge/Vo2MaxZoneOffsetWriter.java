/*
 * Sets the zone offset on a Vo2MaxRecord builder through a static call that returns nothing and
 * adds no checks.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.Vo2MaxRecord;

import java.time.ZoneOffset;

/** Java bridge: Vo2MaxRecord.Builder.setZoneOffset. */
public abstract class Vo2MaxZoneOffsetWriter {
    public static void setZoneOffset(Vo2MaxRecord.Builder b, ZoneOffset zoneOffset) {
        b.setZoneOffset(zoneOffset);
    }
}
