/*
 * Writes a start zone offset onto an exercise session record builder, applied when that record is
 * built.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.ExerciseSessionRecord;

import java.time.ZoneOffset;

public abstract class ExerciseSessionStartOffsetSetter {
    public static void setStartZoneOffset(ExerciseSessionRecord.Builder builder, ZoneOffset startZoneOffset) {
        builder.setStartZoneOffset(startZoneOffset);
    }
}
