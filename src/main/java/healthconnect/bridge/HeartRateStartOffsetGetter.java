/*
 * Returns the start zone offset of a heart rate record through one static call.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.HeartRateRecord;

import java.time.ZoneOffset;

public abstract class HeartRateStartOffsetGetter {
    public static ZoneOffset getStartZoneOffset(HeartRateRecord record) {
        return record.getStartZoneOffset();
    }
}
