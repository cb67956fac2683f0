/*
 * Writes a zone offset onto a body water mass record builder, to take effect when the record is
 * built.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.BodyWaterMassRecord;

import java.time.ZoneOffset;

public abstract class BodyWaterMassOffsetSetter {
    public static void setZoneOffset(BodyWaterMassRecord.Builder builder, ZoneOffset zoneOffset) {
        builder.setZoneOffset(zoneOffset);
    }
}
