/*
 * Returns the start zone offset of a steps cadence record through one static pass-through call.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.StepsCadenceRecord;

import java.time.ZoneOffset;

public abstract class StepsCadenceStartOffsetGetter {
    public static ZoneOffset getStartZoneOffset(StepsCadenceRecord record) {
        return record.getStartZoneOffset();
    }
}
