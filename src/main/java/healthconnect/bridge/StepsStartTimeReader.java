/*
 * Returns a steps record's start instant via a static call; a null record throws
 * NullPointerException.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.StepsRecord;

import java.time.Instant;

/** Java bridge: StepsRecord.getStartTime. */
public abstract class StepsStartTimeReader {
    public static Instant getStartTime(StepsRecord r) {
        return r.getStartTime();
    }
}
