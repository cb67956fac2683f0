/*
 * Converts the allowed entries of four SharedPreferences files into a versioned, typed JSON
 * document and writes such a document back. Export walks prefFileNames, filters each stored entry
 * through isAllowedKey and records its Java type beside its value. Import checks the app tag and
 * version, then validates every cell of every listed file before any write, and only then puts
 * values through one editor per file, committing file by file. isAllowedKey is the rule both
 * directions share, so a key the export skips is also refused on import.
 */
package app.widget3;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Dump/restore design prefs as JSON.
 *
 * Format (version 3; versions 1 to 3 are accepted on restore):
 * {
 *   "version": 3,
 *   "app": "one4widgets",
 *   "files": {
 *     "theme_prefs": {
 *       "custom_accent": {"t":"i","v":-14380010},
 *       "my_darkness":   {"t":"i","v":12},
 *       "saved_accents": {"t":"ss","v":["0xFF…","0xFF…"]}
 *     },
 *     "widget_mode_prefs": {}
 *   }
 * }
 * Values are typed ("i" int, "l" long, "f" float, "b" bool, "s" string, "ss"
 * string-set). Only keys accepted by [isAllowedKey] are dumped or accepted on restore.
 */
public abstract class PrefsBackup {

    /**
     * This order fixes the order in which files are exported and restored; a file not in this list
     * is neither dumped nor read back, even when the JSON contains it.
     */
    public static final List prefFileNames = kotlin.collections.CollectionsKt.listOf(new String[]{"theme_prefs", "widget_mode_prefs", "data_refresh", "music_source"});

    /** Allowed keys of `theme_prefs`. */
    public static final Set allowedKeys = kotlin.collections.SetsKt.setOf(new String[]{
            "custom_accent", "widget_bg_style", "custom_bg_color", "material_you",
            "my_darkness", "widget_theme_mode", "glass_level", "gradient_preset",
            "gradient_preset_curated", "corner_style", "personalize_on_add",
            "saved_accents", "hidden_accents", "measurement_units",
            "time_format", "date_format", "widget_font"
    });

    /**
     * getAll returns values as their stored Java types; an entry is kept only when its key passes
     * isAllowedKey and its value is non-null and one of the six supported types.
     */
    public static String exportBackup(Context context) throws JSONException {
        JSONObject root = new JSONObject();
        root.put("version", 3);
        root.put("app", "one4widgets");
        JSONObject files = new JSONObject();
        for (String file : (List<String>) prefFileNames) {
            SharedPreferences sp = context.getSharedPreferences(file, Context.MODE_PRIVATE);
            JSONObject fileObj = new JSONObject();
            Map all = sp.getAll();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(all, "getAll(...)");
            for (Map.Entry entry : (java.util.Set<Map.Entry>) all.entrySet()) {
                String key = (String) entry.getKey();
                Object v = entry.getValue();
                kotlin.jvm.internal.Intrinsics.checkNotNull(key);
                if (!isAllowedKey(file, key) || v == null) continue;
                JSONObject cell = new JSONObject();
                if (v instanceof Boolean bool) {
                    cell.put("t", "b").put("v", bool.booleanValue());
                } else if (v instanceof Integer integer) {
                    cell.put("t", "i").put("v", integer.intValue());
                } else if (v instanceof Long lng) {
                    cell.put("t", "l").put("v", lng.longValue());
                } else if (v instanceof Float ff) {
                    cell.put("t", "f").put("v", ff.floatValue());
                } else if (v instanceof String s) {
                    cell.put("t", "s").put("v", s);
                } else if (v instanceof Set set) {
                    cell.put("t", "ss");
                    ArrayList strings = new ArrayList();
                    for (Object o : set) {
                        if (o instanceof String) {
                            strings.add(o);
                        }
                    }
                    cell.put("v", new JSONArray(strings));
                } else continue;
                fileObj.put(key, cell);
            }
            // A file with no allowed entries still appears, as an empty object.
            files.put(file, fileObj);
        }
        root.put("files", files);
        String json = root.toString(2);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(json, "toString(...)");
        return json;
    }

    /**
     * Returns false without writing anything when the app tag, the version or any cell fails
     * validation; a jsonStr that is not a JSON object throws JSONException.
     */
    public static boolean importBackup(Context context, String jsonStr) throws JSONException {
        JSONObject root = new JSONObject(jsonStr);
        if (!kotlin.jvm.internal.Intrinsics.areEqual(root.optString("app"), "one4widgets")) return false;
        int version = root.optInt("version", -1);
        // Only versions 1, 2 and 3 pass; a missing version reads as -1 and is refused.
        if (version < 1 || version >= 4) return false;
        JSONObject files = root.optJSONObject("files");
        if (files == null) return  false;

        // Validate every entry before writing any prefs.
        final int MAX_STRING  = 4096;
        final int MAX_SET     = 128;
        // Only listed files are checked: an unknown file name in the backup is ignored rather than
        // rejected, and a listed file absent from the backup is skipped.
        for (String file : (List<String>) prefFileNames) {
            JSONObject fileObj = files.optJSONObject(file);
            if (fileObj == null) continue;
            Iterator<String> it = fileObj.keys();
            while (it.hasNext()) {
                String key = it.next();
                kotlin.jvm.internal.Intrinsics.checkNotNull(key);
                // A single disallowed key, or a cell that is not an object, rejects the whole
                // backup.
                if (!isAllowedKey(file, key)) return false;
                JSONObject cell = fileObj.optJSONObject(key);
                if (cell == null) return false;
                String type = cell.optString("t");
                if (!kotlin.collections.SetsKt.setOf(new String[]{"b", "i", "l", "f", "s", "ss"}).contains(type)) return false;
                // A string over 4096 chars or a string set over 128 entries rejects the backup; a
                // missing "v" reads as an empty string or no array and passes.
                if (kotlin.jvm.internal.Intrinsics.areEqual(cell.optString("t"), "s") && cell.optString("v").length() > MAX_STRING) return false;
                if (kotlin.jvm.internal.Intrinsics.areEqual(cell.optString("t"), "ss") && cell.optJSONArray("v") != null) {
                    int length = cell.optJSONArray("v").length();
                    if (length > MAX_SET) return false;
                }
            }
        }

        // Values are merged into the existing prefs: nothing is cleared first, so keys not in the
        // backup keep their current values.
        for (String file : (List<String>) prefFileNames) {
            JSONObject fileObj = files.optJSONObject(file);
            if (fileObj == null) continue;
            // Each file has its own editor, committed synchronously before the next file is
            // opened; a false commit stops the import with later files untouched and earlier ones
            // already written.
            SharedPreferences.Editor editor = context.getSharedPreferences(file, Context.MODE_PRIVATE).edit();
            Iterator<String> it = fileObj.keys();
            while (it.hasNext()) {
                String key = it.next();
                JSONObject cell = fileObj.optJSONObject(key);
                if (cell == null) continue;
                String type = cell.optString("t");
                if (type != null) {
                    // Switching on hashCode and then confirming with equals picks the putter: 98
                    // is "b", 102 "f", 105 "i", 108 "l", 115 "s", and "ss" hashes to 115 × 31 +
                    // 115 = 3680.
                    switch (type.hashCode()) {
                        case 98:
                            if (type.equals("b")) {
                                editor.putBoolean(key, cell.optBoolean("v"));
                                break;
                            }
                            break;
                        case 102:
                            if (type.equals("f")) {
                                // The value is read as a double and narrowed to float, so digits
                                // beyond float precision are lost.
                                editor.putFloat(key, (float) cell.optDouble("v"));
                                break;
                            }
                            break;
                        case 105:
                            if (type.equals("i")) {
                                editor.putInt(key, cell.optInt("v"));
                                break;
                            }
                            break;
                        case 108:
                            if (type.equals("l")) {
                                editor.putLong(key, cell.optLong("v"));
                                break;
                            }
                            break;
                        case 115:
                            if (type.equals("s")) {
                                editor.putString(key, cell.optString("v"));
                                break;
                            }
                            break;
                        case 3680:
                            if (type.equals("ss")) {
                                JSONArray values = cell.optJSONArray("v");
                                // A missing or non-array value writes an empty set.
                                if (values == null) values = new JSONArray();
                                HashSet hashSet = new HashSet();
                                for (int i = 0; i < values.length(); i++) {
                                    // optString turns every element into text, and duplicates
                                    // collapse in the set.
                                    hashSet.add(values.optString(i));
                                }
                                editor.putStringSet(key, hashSet);
                                break;
                            }
                            break;
                    }
                }
            }
            boolean committed = editor.commit();
            if (!committed) return false;
        }
        return true;
    }

    /** Per-file allow check. widget_mode_prefs: the default-mode key and `mode_` keys. data_refresh: every per-family interval. music_source: the 3 music keys. */
    public static boolean isAllowedKey(String file, String key) {
        switch (file) {
            case "widget_mode_prefs":
                if (key.equals("default_mode")) return true;
                // Keys other than default_mode must start with mode_, be at most 96 chars and hold
                // only letters, digits or underscores: mode_clock_2 passes, mode_clock-2 fails.
                return kotlin.text.StringsKt.startsWith(key, "mode_", false) && key.length() <= 96 && key.chars().allMatch(ch -> Character.isLetterOrDigit(ch) || ch == '_');
            case "data_refresh": {
                // The allowed list is rebuilt on each call from RefreshPolicy.FAMILIES as
                // interval_ plus each family name, so a new family is covered without touching
                // this method.
                Iterable families = RefreshPolicy.FAMILIES;
                ArrayList keys = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(families, 10));
                Iterator it = families.iterator();
                while (it.hasNext()) {
                    keys.add("interval_" + ((String) it.next()));
                }
                return keys.contains(key);
            }
            case "music_source":
                return kotlin.collections.SetsKt.setOf(new String[]{"player", "player_label", "playing_only"}).contains(key);
            case "theme_prefs":
                return allowedKeys.contains(key);
        }
        // Any file outside the four handled names allows no key.
        return false;
    }
}
