/*
 * Returns the measurement instant of a lean body mass record through one static call.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.LeanBodyMassRecord;

import java.time.Instant;

public abstract class LeanBodyMassTimeGetter {
    public static Instant getTime(LeanBodyMassRecord record) {
        return record.getTime();
    }
}
