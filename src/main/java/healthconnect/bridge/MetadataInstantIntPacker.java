/*
 * Packs metadata, an instant and two ints, boxed as Integer, into a four-element Object array.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.Metadata;

import java.time.Instant;

public abstract class MetadataInstantIntPacker {
    public static Object[] packValues(Metadata metadata, Instant instant, int i1, int i2) {
        return new Object[]{metadata, instant, i1, i2};
    }
}
