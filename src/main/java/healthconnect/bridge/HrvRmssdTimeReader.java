/*
 * Returns the instant of a heart rate variability RMSSD record through a single static forwarding
 * call.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.HeartRateVariabilityRmssdRecord;

import java.time.Instant;

/** Java bridge: HeartRateVariabilityRmssdRecord.getTime. */
public abstract class HrvRmssdTimeReader {
    public static Instant getTime(HeartRateVariabilityRmssdRecord r) {
        return r.getTime();
    }
}
