/*
 * Static helpers that construct Android platform objects: the four Health Connect exercise
 * completion goal types (distance, repetitions, steps and total calories burned), a
 * LoudnessCodecController for an audio session, and a widget preview registration for the
 * home-screen category.
 */
package app.widget3;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.health.connect.datatypes.ExerciseCompletionGoal;
import android.health.connect.datatypes.units.Energy;
import android.health.connect.datatypes.units.Length;
import android.media.LoudnessCodecController;
import android.widget.RemoteViews;

import com.google.android.gms.internal.ads.OD;
import com.google.android.gms.internal.ads.QP;

public abstract class WidgetCompat {
    /**
     * Each goal factory forwards its argument unchanged to the platform constructor. Distance
     * takes a Length and calories take an Energy unit object, while repetitions and steps are
     * plain counts.
     */
    public static ExerciseCompletionGoal.DistanceGoal createDistanceGoal(Length distance) {
        return new ExerciseCompletionGoal.DistanceGoal(distance);
    }

    public static ExerciseCompletionGoal.RepetitionsGoal createRepetitionsGoal(int repetitions) {
        return new ExerciseCompletionGoal.RepetitionsGoal(repetitions);
    }

    public static ExerciseCompletionGoal.StepsGoal createStepsGoal(int steps) {
        return new ExerciseCompletionGoal.StepsGoal(steps);
    }

    public static ExerciseCompletionGoal.TotalCaloriesBurnedGoal createTotalCaloriesBurnedGoal(Energy calories) {
        return new ExerciseCompletionGoal.TotalCaloriesBurnedGoal(calories);
    }

    /**
     * Creates the controller for the given audio session id, passing OD.INSTANCE and the listener
     * as the remaining arguments to LoudnessCodecController.create.
     */
    public static LoudnessCodecController createLoudnessCodecController(int sessionId, QP listener) {
        return LoudnessCodecController.create(sessionId, OD.INSTANCE, listener);
    }

    /**
     * Registers the preview for the provider under the home-screen category only and returns the
     * platform's boolean result unchanged.
     */
    public static boolean setPreview(AppWidgetManager manager, ComponentName provider, RemoteViews preview) {
        return manager.setWidgetPreview(provider,
                AppWidgetProviderInfo.WIDGET_CATEGORY_HOME_SCREEN,
                preview);
    }
}
