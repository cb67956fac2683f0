/*
 * Writes a start zone offset onto a menstruation period record builder, applied when that record
 * is built.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.MenstruationPeriodRecord;

import java.time.ZoneOffset;

public abstract class MenstruationPeriodStartOffsetSetter {
    public static void setStartZoneOffset(MenstruationPeriodRecord.Builder builder, ZoneOffset startZoneOffset) {
        builder.setStartZoneOffset(startZoneOffset);
    }
}
