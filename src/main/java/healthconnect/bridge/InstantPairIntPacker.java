/*
 * Packs start, end and an int, boxed as Integer, into an Object array in argument order.
 */
package healthconnect.bridge;

import java.time.Instant;

public abstract class InstantPairIntPacker {
    public static Object[] packValues(Instant startTime, Instant endTime, int i) {
        return new Object[]{startTime, endTime, i};
    }
}
