/*
 * Builds a fixed list of eight ThemePack presets once, at class initialisation. Each entry pairs a
 * lowercase key with a display name and five int arguments, and callers see the entries in list
 * order.
 */
package app.widget3;

import java.util.List;

public final class ThemePresets {
    public static final List presets;

    static {
        presets = kotlin.collections.CollectionsKt.listOf(new ThemePack[]{new ThemePack("minimal", "Minimal", 0, 1, 0, 3, -7434605), new ThemePack("mono", "Mono", -1, 0, -14935010, 4, -14935010), new ThemePack("y2k", "Y2K", -51361, 3, 0, 2, -51361), new ThemePack("nature", "Nature", -13577896, 0, -15325156, 4, -13577896), new ThemePack("sunset", "Sunset", -24822, 0, -14018030, 1, -24822), new ThemePack("ocean", "Ocean", -10169601, 0, -15589072, 3, -10169601), new ThemePack("noir", "Noir", -2082498, 0, -16053491, 0, -16053491), new ThemePack("lavender", "Lavender", -4236558, 3, 0, 4, -4236558)});
    }
}
