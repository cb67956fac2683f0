/*
 * Sets the end zone offset on a sleep session record builder through a static call that returns
 * nothing to the caller.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.SleepSessionRecord;

import java.time.ZoneOffset;

/** Java bridge: SleepSessionRecord.Builder.setEndZoneOffset. */
public abstract class SleepSessionEndZoneOffsetWriter {
    public static void setEndZoneOffset(SleepSessionRecord.Builder b, ZoneOffset zoneOffset) {
        b.setEndZoneOffset(zoneOffset);
    }
}
