/*
 * Reads the end zone offset of a cycling pedaling cadence record by forwarding one static call to
 * the record itself.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.CyclingPedalingCadenceRecord;

import java.time.ZoneOffset;

/** Java bridge: CyclingPedalingCadenceRecord.getEndZoneOffset. */
public abstract class CyclingCadenceEndZoneOffsetReader {
    public static ZoneOffset getEndZoneOffset(CyclingPedalingCadenceRecord r) {
        return r.getEndZoneOffset();
    }
}
