/*
 * Reads a cervical mucus record's zone offset through a single static forwarding call, adding no
 * checks or conversion.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.CervicalMucusRecord;

import java.time.ZoneOffset;

/** Java bridge: CervicalMucusRecord.getZoneOffset. */
public abstract class CervicalMucusZoneOffsetReader {
    public static ZoneOffset getZoneOffset(CervicalMucusRecord r) {
        return r.getZoneOffset();
    }
}
