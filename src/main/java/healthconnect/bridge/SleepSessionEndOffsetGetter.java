/*
 * Returns the end zone offset of a sleep session record through one static call.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.SleepSessionRecord;

import java.time.ZoneOffset;

public abstract class SleepSessionEndOffsetGetter {
    public static ZoneOffset getEndZoneOffset(SleepSessionRecord record) {
        return record.getEndZoneOffset();
    }
}
