package app.widget3;

import com.cyvinix.one4widgets.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Kinds of tap target on a widget tile. The order is relied on: TileIntents switches on the
 * ordinal and builds request codes from it.
 */
public enum TileType {
    CLOCK("clock", R.string.tile_title_clock),
    DATE("date", R.string.tile_title_date),
    WEATHER("weather", R.string.tile_title_weather),
    MUSIC("music", R.string.tile_title_music),
    BATTERY("battery", R.string.tile_title_battery),
    HEALTH("health", R.string.tile_title_health),
    STORAGE("storage", R.string.tile_title_storage),
    SYSTEM("system", R.string.tile_title_system),
    SEARCH("search", R.string.tile_title_search),
    VOICE("voice", R.string.tile_title_voice);

    public static final List<TileType> ALL = Collections.unmodifiableList(Arrays.asList(values()));

    // Preference key part: "tile_<key>_<widgetId>" and "tile_global_<key>".
    public final String key;
    public final int titleRes;

    TileType(String key, int titleRes) {
        this.key = key;
        this.titleRes = titleRes;
    }
}
