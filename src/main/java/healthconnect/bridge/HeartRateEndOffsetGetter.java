/*
 * Returns the end zone offset of a heart rate record through one static call.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.HeartRateRecord;

import java.time.ZoneOffset;

public abstract class HeartRateEndOffsetGetter {
    public static ZoneOffset getEndZoneOffset(HeartRateRecord record) {
        return record.getEndZoneOffset();
    }
}
