/*
 * Writes an end zone offset onto a mindfulness session record builder, to apply when that record
 * is built.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.MindfulnessSessionRecord;

import java.time.ZoneOffset;

public abstract class MindfulnessEndOffsetSetter {
    public static void setEndZoneOffset(MindfulnessSessionRecord.Builder builder, ZoneOffset endZoneOffset) {
        builder.setEndZoneOffset(endZoneOffset);
    }
}
