/*
 * Packs metadata, start and end instants and an energy value into a four-element Object array,
 * keeping argument order.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.units.Energy;

import java.time.Instant;

public abstract class MetadataEnergyPeriodPacker {
    public static Object[] packValues(Metadata metadata, Instant startTime, Instant endTime, Energy energy) {
        return new Object[]{metadata, startTime, endTime, energy};
    }
}
