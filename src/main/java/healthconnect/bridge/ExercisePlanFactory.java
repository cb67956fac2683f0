/*
 * Builds exercise goals and planned step and block builders from plain values, and writes fields
 * onto exercise session, planned session and skin temperature record builders. Each method makes
 * one constructor or setter call on the platform type it receives and keeps no state, so calls may
 * come in any order as long as a builder's setters run before it is built. Completion goals made
 * here, such as the active calories goal, can feed newPlannedExerciseStepBuilder, and the blocks
 * built from steps go to setBlocks.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.ExerciseCompletionGoal;
import android.health.connect.datatypes.ExercisePerformanceGoal;
import android.health.connect.datatypes.ExerciseSessionRecord;
import android.health.connect.datatypes.PlannedExerciseBlock;
import android.health.connect.datatypes.PlannedExerciseSessionRecord;
import android.health.connect.datatypes.PlannedExerciseStep;
import android.health.connect.datatypes.SkinTemperatureRecord;
import android.health.connect.datatypes.units.Energy;
import android.health.connect.datatypes.units.Mass;
import android.health.connect.datatypes.units.Power;
import android.health.connect.datatypes.units.Temperature;
import android.health.connect.datatypes.units.Velocity;

import java.util.ArrayList;

public abstract class ExercisePlanFactory {
    /**
     * Links a recorded session to a planned session by its id string, passed through unchanged.
     */
    public static void setPlannedExerciseSessionId(ExerciseSessionRecord.Builder builder, String plannedExerciseSessionId) {
        builder.setPlannedExerciseSessionId(plannedExerciseSessionId);
    }

    /**
     * Min and max go to the goal constructor in that order, as doubles, unchanged.
     */
    public static ExercisePerformanceGoal.CadenceGoal createCadenceGoal(double minDesired, double maxDesired) {
        return new ExercisePerformanceGoal.CadenceGoal(minDesired, maxDesired);
    }

    public static ExercisePerformanceGoal.WeightGoal createWeightGoal(Mass desired) {
        return new ExercisePerformanceGoal.WeightGoal(desired);
    }

    public static ExerciseCompletionGoal.ActiveCaloriesBurnedGoal createActiveCaloriesBurnedGoal(Energy activeCalories) {
        return new ExerciseCompletionGoal.ActiveCaloriesBurnedGoal(activeCalories);
    }

    /**
     * Power and speed ranges take unit objects rather than plain numbers, min first and then max.
     */
    public static ExercisePerformanceGoal.PowerGoal createPowerGoal(Power minDesired, Power maxDesired) {
        return new ExercisePerformanceGoal.PowerGoal(minDesired, maxDesired);
    }

    public static ExercisePerformanceGoal.SpeedGoal createSpeedGoal(Velocity minDesired, Velocity maxDesired) {
        return new ExercisePerformanceGoal.SpeedGoal(minDesired, maxDesired);
    }

    /**
     * The three arguments go to the step builder constructor in the same order; both ints are
     * platform constants.
     */
    public static PlannedExerciseStep.Builder newPlannedExerciseStepBuilder(int eventType, int exerciseCategory, ExerciseCompletionGoal completionGoal) {
        return new PlannedExerciseStep.Builder(eventType, exerciseCategory, completionGoal);
    }

    public static void setTitle(PlannedExerciseSessionRecord.Builder builder, CharSequence title) {
        builder.setTitle(title);
    }

    /**
     * The list is raw, so the compiler checks no element type; callers must put only
     * PlannedExerciseBlock objects in it.
     */
    public static void setBlocks(PlannedExerciseSessionRecord.Builder builder, ArrayList blocks) {
        builder.setBlocks(blocks);
    }

    public static void setMeasurementLocation(SkinTemperatureRecord.Builder builder, int measurementLocation) {
        builder.setMeasurementLocation(measurementLocation);
    }

    public static void setBaseline(SkinTemperatureRecord.Builder builder, Temperature baseline) {
        builder.setBaseline(baseline);
    }

    /**
     * Also a raw list; each element must be a SkinTemperatureRecord.Delta.
     */
    public static void setDeltas(SkinTemperatureRecord.Builder builder, ArrayList deltas) {
        builder.setDeltas(deltas);
    }

    /**
     * Heart rate bounds are ints, unlike the double bounds of the cadence goal.
     */
    public static ExercisePerformanceGoal.HeartRateGoal createHeartRateGoal(int minDesired, int maxDesired) {
        return new ExercisePerformanceGoal.HeartRateGoal(minDesired, maxDesired);
    }

    public static ExercisePerformanceGoal.RateOfPerceivedExertionGoal createRateOfPerceivedExertionGoal(int rateOfPerceivedExertion) {
        return new ExercisePerformanceGoal.RateOfPerceivedExertionGoal(rateOfPerceivedExertion);
    }

    /**
     * Each call returns a new block builder seeded with the repetition count.
     */
    public static PlannedExerciseBlock.Builder newPlannedExerciseBlockBuilder(int repetitions) {
        return new PlannedExerciseBlock.Builder(repetitions);
    }

    // Intentionally empty.
    public static void noOpFirst() {}

    public static void noOpSecond() {}

    public static void noOpThird() {}

    public static void noOpFourth() {}

    public static void noOpFifth() {}

    /**
     * Writes notes onto the same planned session builder that setTitle and setBlocks fill.
     */
    public static void setNotes(PlannedExerciseSessionRecord.Builder builder, CharSequence notes) {
        builder.setNotes(notes);
    }

    public static void noOpSixth() {}

    public static void noOpSeventh() {}

    public static void noOpEighth() {}

    public static void noOpNinth() {}

    public static void noOpTenth() {}

    public static void noOpEleventh() {}

    public static void noOpTwelfth() {}

    public static void noOpThirteenth() {}
}
