/*
 * Returns the start instant of a cycling pedaling cadence record by delegating to the record.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.CyclingPedalingCadenceRecord;

import java.time.Instant;

public abstract class CyclingCadenceStartTimeGetter {
    public static Instant getStartTime(CyclingPedalingCadenceRecord record) {
        return record.getStartTime();
    }
}
