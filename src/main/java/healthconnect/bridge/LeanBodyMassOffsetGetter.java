/*
 * Returns the zone offset of a lean body mass record through one static call.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.LeanBodyMassRecord;

import java.time.ZoneOffset;

public abstract class LeanBodyMassOffsetGetter {
    public static ZoneOffset getZoneOffset(LeanBodyMassRecord record) {
        return record.getZoneOffset();
    }
}
