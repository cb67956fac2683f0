/*
 * Returns the test instant of an ovulation test record through one static call.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.OvulationTestRecord;

import java.time.Instant;

public abstract class OvulationTestTimeGetter {
    public static Instant getTime(OvulationTestRecord record) {
        return record.getTime();
    }
}
