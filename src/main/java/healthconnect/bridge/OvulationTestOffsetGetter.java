/*
 * Returns the zone offset of an ovulation test record through one static call.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.OvulationTestRecord;

import java.time.ZoneOffset;

public abstract class OvulationTestOffsetGetter {
    public static ZoneOffset getZoneOffset(OvulationTestRecord record) {
        return record.getZoneOffset();
    }
}
