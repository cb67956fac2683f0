/*
 * Supplies the unknown and unspecified completion goals and sets descriptions on planned exercise
 * block and step builders. Both goal getters read the nested classes' static INSTANCE field rather
 * than constructing a goal, and return it typed as the base ExerciseCompletionGoal. The two
 * description setters pass the text to the builder they are given and return nothing, so a null
 * builder throws NullPointerException.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.ExerciseCompletionGoal;
import android.health.connect.datatypes.PlannedExerciseBlock;
import android.health.connect.datatypes.PlannedExerciseStep;

/**
 * Java bridge: singleton accessors for {@link ExerciseCompletionGoal.UnknownGoal} and
 * {@link ExerciseCompletionGoal.UnspecifiedGoal} + description setters on
 * {@link PlannedExerciseBlock.Builder} / {@link PlannedExerciseStep.Builder}.
 */
public abstract class ExerciseGoalAndPlanSetters {

    public static ExerciseCompletionGoal getUnknownGoal() {
        return ExerciseCompletionGoal.UnknownGoal.INSTANCE;
    }

    public static ExerciseCompletionGoal getUnspecifiedGoal() {
        return ExerciseCompletionGoal.UnspecifiedGoal.INSTANCE;
    }

    public static void setBlockDescription(PlannedExerciseBlock.Builder b, String description) {
        b.setDescription(description);
    }

    public static void setStepDescription(PlannedExerciseStep.Builder b, String description) {
        b.setDescription(description);
    }
}
