/*
 * Returns the instant of one skin temperature delta through one static call.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.SkinTemperatureRecord;

import java.time.Instant;

public abstract class SkinTemperatureDeltaTimeGetter {
    public static Instant getTime(SkinTemperatureRecord.Delta delta) {
        return delta.getTime();
    }
}
