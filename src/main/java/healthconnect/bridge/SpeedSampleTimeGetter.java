/*
 * Returns the instant of one speed sample through one static call.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.SpeedRecord;

import java.time.Instant;

public abstract class SpeedSampleTimeGetter {
    public static Instant getTime(SpeedRecord.SpeedRecordSample sample) {
        return sample.getTime();
    }
}
