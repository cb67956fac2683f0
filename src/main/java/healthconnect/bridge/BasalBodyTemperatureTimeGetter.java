/*
 * Returns the measurement instant of a basal body temperature record through one static call.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.BasalBodyTemperatureRecord;

import java.time.Instant;

public abstract class BasalBodyTemperatureTimeGetter {
    public static Instant getTime(BasalBodyTemperatureRecord record) {
        return record.getTime();
    }
}
