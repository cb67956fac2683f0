/*
 * Packs metadata, an instant and a double, boxed as Double, into a three-element Object array.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.Metadata;

import java.time.Instant;

public abstract class MetadataDoublePacker {
    public static Object[] packValues(Metadata metadata, Instant instant, double d) {
        return new Object[]{metadata, instant, d};
    }
}
