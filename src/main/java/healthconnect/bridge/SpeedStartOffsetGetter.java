/*
 * Returns the start zone offset of a speed record through one static call.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.SpeedRecord;

import java.time.ZoneOffset;

public abstract class SpeedStartOffsetGetter {
    public static ZoneOffset getStartZoneOffset(SpeedRecord record) {
        return record.getStartZoneOffset();
    }
}
