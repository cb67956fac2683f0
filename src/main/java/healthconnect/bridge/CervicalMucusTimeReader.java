/*
 * Returns a cervical mucus record's instant via a static call; a null record throws
 * NullPointerException.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.CervicalMucusRecord;

import java.time.Instant;

/** Java bridge: CervicalMucusRecord.getTime. */
public abstract class CervicalMucusTimeReader {
    public static Instant getTime(CervicalMucusRecord r) {
        return r.getTime();
    }
}
