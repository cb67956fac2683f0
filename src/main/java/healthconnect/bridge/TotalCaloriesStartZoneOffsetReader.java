/*
 * Reads the start zone offset of a total calories burned record by forwarding a single static call
 * to the record.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.TotalCaloriesBurnedRecord;

import java.time.ZoneOffset;

/** Java bridge: TotalCaloriesBurnedRecord.getStartZoneOffset. */
public abstract class TotalCaloriesStartZoneOffsetReader {
    public static ZoneOffset getStartZoneOffset(TotalCaloriesBurnedRecord r) {
        return r.getStartZoneOffset();
    }
}
