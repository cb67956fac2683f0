/*
 * Reads the zone offset of a respiratory rate record through one static forwarding call, adding no
 * checks.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.RespiratoryRateRecord;

import java.time.ZoneOffset;

/** Java bridge: RespiratoryRateRecord.getZoneOffset. */
public abstract class RespiratoryRateZoneOffsetReader {
    public static ZoneOffset getZoneOffset(RespiratoryRateRecord r) {
        return r.getZoneOffset();
    }
}
