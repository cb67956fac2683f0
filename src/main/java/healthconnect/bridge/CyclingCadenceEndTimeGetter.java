/*
 * Returns the end instant of a cycling pedaling cadence record through one static pass-through
 * call.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.CyclingPedalingCadenceRecord;

import java.time.Instant;

public abstract class CyclingCadenceEndTimeGetter {
    public static Instant getEndTime(CyclingPedalingCadenceRecord record) {
        return record.getEndTime();
    }
}
