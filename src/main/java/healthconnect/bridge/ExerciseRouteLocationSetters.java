/*
 * Sets altitude and the vertical and horizontal accuracy on a route location builder. Each of the
 * three static methods passes one Length to the builder it receives and returns nothing.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.ExerciseRoute;
import android.health.connect.datatypes.units.Length;

/** Java bridge: ExerciseRoute.Location.Builder accuracy and altitude setters. */
public abstract class ExerciseRouteLocationSetters {

    public static void setVerticalAccuracy(ExerciseRoute.Location.Builder b, Length accuracy) {
        b.setVerticalAccuracy(accuracy);
    }

    public static void setAltitude(ExerciseRoute.Location.Builder b, Length altitude) {
        b.setAltitude(altitude);
    }

    public static void setHorizontalAccuracy(ExerciseRoute.Location.Builder b, Length accuracy) {
        b.setHorizontalAccuracy(accuracy);
    }
}
