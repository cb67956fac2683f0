/*
 * Returns the duration held by a distance-with-variable-rest completion goal through one static
 * call.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.ExerciseCompletionGoal;

import java.time.Duration;

public abstract class VariableRestDurationGetter {
    public static Duration getDuration(ExerciseCompletionGoal.DistanceWithVariableRestGoal goal) {
        return goal.getDuration();
    }
}
