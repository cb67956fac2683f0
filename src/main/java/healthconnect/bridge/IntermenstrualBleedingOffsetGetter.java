/*
 * Returns the zone offset of an intermenstrual bleeding record through one static pass-through
 * call.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.IntermenstrualBleedingRecord;

import java.time.ZoneOffset;

public abstract class IntermenstrualBleedingOffsetGetter {
    public static ZoneOffset getZoneOffset(IntermenstrualBleedingRecord record) {
        return record.getZoneOffset();
    }
}
