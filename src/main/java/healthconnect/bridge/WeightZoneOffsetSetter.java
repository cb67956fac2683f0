/*
 * Writes a zone offset onto a weight record builder, applied when that record is built.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.WeightRecord;

import java.time.ZoneOffset;

public abstract class WeightZoneOffsetSetter {
    public static void setZoneOffset(WeightRecord.Builder builder, ZoneOffset zoneOffset) {
        builder.setZoneOffset(zoneOffset);
    }
}
