/*
 * Packs metadata, an instant, a blood glucose value and three ints into a six-element Object
 * array, ints boxed as Integer, in argument order.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.units.BloodGlucose;

import java.time.Instant;

public abstract class MetadataBloodGlucosePacker {
    public static Object[] packValues(Metadata metadata, Instant instant, int i1, BloodGlucose glucose, int i2, int i3) {
        return new Object[]{metadata, instant, i1, glucose, i2, i3};
    }
}
