/*
 * Packs metadata, two instants and a length into a four-element Object array in argument order,
 * with no conversion.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.units.Length;

import java.time.Instant;

public abstract class MetadataLengthPacker {
    public static Object[] packValues(Metadata metadata, Instant instant1, Instant instant2, Length length) {
        return new Object[]{metadata, instant1, instant2, length};
    }
}
