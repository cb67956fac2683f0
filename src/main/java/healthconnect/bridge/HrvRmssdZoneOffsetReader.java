/*
 * Reads the zone offset of a heart rate variability RMSSD record by forwarding one static call to
 * the record.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.HeartRateVariabilityRmssdRecord;

import java.time.ZoneOffset;

/** Java bridge: HeartRateVariabilityRmssdRecord.getZoneOffset. */
public abstract class HrvRmssdZoneOffsetReader {
    public static ZoneOffset getZoneOffset(HeartRateVariabilityRmssdRecord r) {
        return r.getZoneOffset();
    }
}
