package healthconnect.bridge;

import android.health.connect.datatypes.ExerciseRoute;

import java.util.ArrayList;

/** Java bridge: {@link ExerciseRoute} constructor. */
public abstract class ExerciseRouteFactory {

    /** Factory for {@link ExerciseRoute}. */
    public static ExerciseRoute createRoute(ArrayList locations) {
        // New route per call; raw list elements are not type-checked at compile time.
        return new ExerciseRoute(locations);
    }
}
