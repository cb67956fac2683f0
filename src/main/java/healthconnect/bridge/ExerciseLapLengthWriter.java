/*
 * Passes a Length to an exercise lap builder's setLength through one static call that returns
 * nothing.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.ExerciseLap;
import android.health.connect.datatypes.units.Length;

/** Java bridge: ExerciseLap.Builder.setLength. */
public abstract class ExerciseLapLengthWriter {
    public static void setLength(ExerciseLap.Builder b, Length length) {
        b.setLength(length);
    }
}
