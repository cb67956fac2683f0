/*
 * Writes a zone offset onto a basal metabolic rate record builder, to take effect when the record
 * is built.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.BasalMetabolicRateRecord;

import java.time.ZoneOffset;

public abstract class BasalMetabolicRateOffsetSetter {
    public static void setZoneOffset(BasalMetabolicRateRecord.Builder builder, ZoneOffset zoneOffset) {
        builder.setZoneOffset(zoneOffset);
    }
}
