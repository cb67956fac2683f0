/*
 * Packs metadata, an instant and a long, boxed as Long, into a three-element Object array.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.Metadata;

import java.time.Instant;

public abstract class MetadataLongPacker {
    public static Object[] packValues(Metadata metadata, Instant instant, long l) {
        return new Object[]{metadata, instant, l};
    }
}
