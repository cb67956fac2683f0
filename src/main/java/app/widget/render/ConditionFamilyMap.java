/*
 * Builds a lookup from WeatherApi.ConditionFamily ordinals to case numbers. CLEAR maps to 1,
 * PARTLY_CLOUDY to 2, CLOUDY to 3, FOG to 4, RAIN to 5, SNOW to 6 and THUNDER to 7. Any other
 * constant keeps 0, which sends a switch to its default branch.
 */
package app.widget.render;

import com.cyvinix.one4widgets.data.WeatherApi;

// Ordinal lookup table used by switches over WeatherApi.ConditionFamily.
public abstract class ConditionFamilyMap {

    public static final int[] $SwitchMap$com$cyvinix$one4widgets$data$WeatherApi$ConditionFamily;

    static {
        // Sizing the array from values() means every ordinal indexes in range, including constants
        // this table does not list.
        int[] map = new int[WeatherApi.ConditionFamily.values().length];
        try {
            map[WeatherApi.ConditionFamily.CLEAR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[WeatherApi.ConditionFamily.PARTLY_CLOUDY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[WeatherApi.ConditionFamily.CLOUDY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[WeatherApi.ConditionFamily.FOG.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[WeatherApi.ConditionFamily.RAIN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[WeatherApi.ConditionFamily.SNOW.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[WeatherApi.ConditionFamily.THUNDER.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyvinix$one4widgets$data$WeatherApi$ConditionFamily = map;
    }

}
