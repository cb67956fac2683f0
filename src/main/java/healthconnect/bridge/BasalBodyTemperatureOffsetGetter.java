/*
 * Returns the zone offset of a basal body temperature record through one static pass-through call.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.BasalBodyTemperatureRecord;

import java.time.ZoneOffset;

public abstract class BasalBodyTemperatureOffsetGetter {
    public static ZoneOffset getZoneOffset(BasalBodyTemperatureRecord record) {
        return record.getZoneOffset();
    }
}
