/*
 * Returns the start zone offset of a cycling pedaling cadence record by delegating to the record
 * itself.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.CyclingPedalingCadenceRecord;

import java.time.ZoneOffset;

public abstract class CyclingCadenceStartOffsetGetter {
    public static ZoneOffset getStartZoneOffset(CyclingPedalingCadenceRecord record) {
        return record.getStartZoneOffset();
    }
}
