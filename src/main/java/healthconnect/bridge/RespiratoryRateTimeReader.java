/*
 * Returns a respiratory rate record's instant via a static call; a null record throws
 * NullPointerException.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.RespiratoryRateRecord;

import java.time.Instant;

/** Java bridge: RespiratoryRateRecord.getTime. */
public abstract class RespiratoryRateTimeReader {
    public static Instant getTime(RespiratoryRateRecord r) {
        return r.getTime();
    }
}
