/*
 * Writes a start zone offset onto a floors climbed record builder, applied when that record is
 * built.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.FloorsClimbedRecord;

import java.time.ZoneOffset;

public abstract class FloorsClimbedStartOffsetSetter {
    public static void setStartZoneOffset(FloorsClimbedRecord.Builder builder, ZoneOffset startZoneOffset) {
        builder.setStartZoneOffset(startZoneOffset);
    }
}
