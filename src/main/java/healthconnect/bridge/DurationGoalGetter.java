/*
 * Returns the target duration held by an exercise duration completion goal through one static
 * call.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.ExerciseCompletionGoal;

import java.time.Duration;

public abstract class DurationGoalGetter {
    public static Duration getDuration(ExerciseCompletionGoal.DurationGoal goal) {
        return goal.getDuration();
    }
}
