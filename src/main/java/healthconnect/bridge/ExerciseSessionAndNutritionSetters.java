/*
 * Forwards setters to nutrition and exercise session record builders as static calls. Each
 * nutrition method takes one Mass for a single nutrient, and the session methods pass a route,
 * notes, a title, or lap and segment lists straight to the builder. Every method returns nothing,
 * leaving the caller to keep building with the same builder.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.ExerciseRoute;
import android.health.connect.datatypes.ExerciseSessionRecord;
import android.health.connect.datatypes.NutritionRecord;
import android.health.connect.datatypes.units.Mass;

import java.util.ArrayList;

/**
 * Java bridge for setters on {@link ExerciseSessionRecord.Builder} and {@link
 * NutritionRecord.Builder}: copper / caffeine (on Nutrition.Builder), plus
 * {@code setRoute / setNotes / setTitle / setLaps / setSegments} on ExerciseSession.Builder.
 */
public abstract class ExerciseSessionAndNutritionSetters {

    public static void setCopper(NutritionRecord.Builder b, Mass copper) {
        b.setCopper(copper);
    }

    public static void setCaffeine(NutritionRecord.Builder b, Mass caffeine) {
        b.setCaffeine(caffeine);
    }

    public static void setRoute(ExerciseSessionRecord.Builder b, ExerciseRoute route) {
        b.setRoute(route);
    }

    /**
     * Notes and title take a CharSequence, so a String or any other character sequence is accepted
     * and handed on without conversion.
     */
    public static void setNotes(ExerciseSessionRecord.Builder b, CharSequence notes) {
        b.setNotes(notes);
    }

    public static void setTitle(ExerciseSessionRecord.Builder b, CharSequence title) {
        b.setTitle(title);
    }

    /**
     * The raw ArrayList carries no element type, so the compiler cannot check that it holds laps;
     * the same list reference goes to the builder.
     */
    public static void setLaps(ExerciseSessionRecord.Builder b, ArrayList laps) {
        b.setLaps(laps);
    }

    /**
     * Segments take a raw ArrayList just like laps, so element types are likewise unchecked at
     * compile time.
     */
    public static void setSegments(ExerciseSessionRecord.Builder b, ArrayList segments) {
        b.setSegments(segments);
    }

    // Remaining NutritionRecord.Builder setters.
    public static void setCalcium(NutritionRecord.Builder b, Mass mass) {
        b.setCalcium(mass);
    }

    public static void setChloride(NutritionRecord.Builder b, Mass mass) {
        b.setChloride(mass);
    }

    public static void setCholesterol(NutritionRecord.Builder b, Mass mass) {
        b.setCholesterol(mass);
    }

    public static void setChromium(NutritionRecord.Builder b, Mass mass) {
        b.setChromium(mass);
    }
}
