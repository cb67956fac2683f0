/*
 * Sets the end zone offset on a menstruation period record builder through a static call that
 * returns nothing and adds no checks.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.MenstruationPeriodRecord;

import java.time.ZoneOffset;

/** Java bridge: MenstruationPeriodRecord.Builder.setEndZoneOffset. */
public abstract class MenstruationPeriodEndZoneOffsetWriter {
    public static void setEndZoneOffset(MenstruationPeriodRecord.Builder b, ZoneOffset zoneOffset) {
        b.setEndZoneOffset(zoneOffset);
    }
}
