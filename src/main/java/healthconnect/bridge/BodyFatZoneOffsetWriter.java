/*
 * Forwards a zone offset to a body fat record builder as a static call; a null builder throws
 * NullPointerException.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.BodyFatRecord;

import java.time.ZoneOffset;

/** Java bridge: BodyFatRecord.Builder.setZoneOffset. */
public abstract class BodyFatZoneOffsetWriter {
    public static void setZoneOffset(BodyFatRecord.Builder b, ZoneOffset zoneOffset) {
        b.setZoneOffset(zoneOffset);
    }
}
