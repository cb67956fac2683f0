/*
 * Writes an end zone offset onto an exercise session record builder, applied when that record is
 * built.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.ExerciseSessionRecord;

import java.time.ZoneOffset;

public abstract class ExerciseSessionEndOffsetSetter {
    public static void setEndZoneOffset(ExerciseSessionRecord.Builder builder, ZoneOffset endZoneOffset) {
        builder.setEndZoneOffset(endZoneOffset);
    }
}
