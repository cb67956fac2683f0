/*
 * Boxes an instant and two doubles into a three-element Object array, in argument order.
 */
package healthconnect.bridge;

import java.time.Instant;

public abstract class InstantDoublePairPacker {
    public static Object[] packValues(Instant instant, double d1, double d2) {
        return new Object[]{instant, d1, d2};
    }
}
