/*
 * Returns the start zone offset of a sleep session record through one static call.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.SleepSessionRecord;

import java.time.ZoneOffset;

public abstract class SleepSessionStartOffsetGetter {
    public static ZoneOffset getStartZoneOffset(SleepSessionRecord record) {
        return record.getStartZoneOffset();
    }
}
