/*
 * Returns the end zone offset of a steps cadence record through one static pass-through call.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.StepsCadenceRecord;

import java.time.ZoneOffset;

public abstract class StepsCadenceEndOffsetGetter {
    public static ZoneOffset getEndZoneOffset(StepsCadenceRecord record) {
        return record.getEndZoneOffset();
    }
}
