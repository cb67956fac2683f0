/*
 * Packs metadata, an instant, two pressures and two ints into a six-element Object array, ints
 * boxed, positions matching argument order.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.units.Pressure;

import java.time.Instant;

public abstract class MetadataPressurePacker {
    public static Object[] packValues(Metadata metadata, Instant instant, int i1, Pressure pressure1, Pressure pressure2, int i2) {
        return new Object[]{metadata, instant, i1, pressure1, pressure2, i2};
    }
}
