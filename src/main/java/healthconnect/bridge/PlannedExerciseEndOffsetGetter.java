/*
 * Returns the end zone offset of a planned exercise session record by delegating to the record.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.PlannedExerciseSessionRecord;

import java.time.ZoneOffset;

public abstract class PlannedExerciseEndOffsetGetter {
    public static ZoneOffset getEndZoneOffset(PlannedExerciseSessionRecord record) {
        return record.getEndZoneOffset();
    }
}
