/*
 * Returns the start zone offset of a floors climbed record by delegating to the record.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.FloorsClimbedRecord;

import java.time.ZoneOffset;

public abstract class FloorsClimbedStartOffsetGetter {
    public static ZoneOffset getStartZoneOffset(FloorsClimbedRecord record) {
        return record.getStartZoneOffset();
    }
}
