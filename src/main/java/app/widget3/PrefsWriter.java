/*
 * Maps each widget-related SharedPreferences file to a key regex and the capture group that holds
 * a widget id, and does the same for saved image file names. It also lists key prefixes to exclude
 * for two of those files. writeToEditor writes one value of unknown type through the typed setter
 * that matches it.
 */
package app.widget3;

import android.content.SharedPreferences;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.Regex;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.Pair;

public abstract class PrefsWriter {

    // Prefs file, key pattern and the regex group that holds the widget id.
    public static final List keyPatterns = CollectionsKt.listOf(new ColumnLookup[]{new ColumnLookup(
            "widget_config", new Regex("^(?!pend)(.+)_(\\d+)$"), 2), new ColumnLookup(
            "widget_elements", new Regex("^instance_(\\d+)$"), 1), new ColumnLookup(
            "notes_data", new Regex("^note_(\\d+)$"), 1), new ColumnLookup(
            "stock_data", new Regex("^symbol_(\\d+)$"), 1), new ColumnLookup(
            "stack_prefs", new Regex("^face_(\\d+)$"), 1), new ColumnLookup(
            "folder_apps_data", new Regex("^pkg_(\\d+)_\\d+$"), 1), new ColumnLookup(
            "photo_crop", new Regex("^(\\d+)_\\d+_(?:x|y|zoom)$"), 1)});

    /**
     * Matches file names such as photo_12_3.jpg or source_12_3.jpg and takes 12 from group 1.
     */
    public static final ColumnLookup fileKeyPattern;

    // Key prefixes per prefs file.
    public static final Object prefixExclusions;

    static {
        String[] configPrefixes = new String[]{"pend_", "bgimg_"};
        List configExclusions = CollectionsKt.listOf(configPrefixes);
        String[] stockPrefixes = new String[]{"quote_", "failed_"};
        List stockExclusions = CollectionsKt.listOf(stockPrefixes);
        // Only widget_config and stock_data have exclusions, so a lookup for any other file name
        // finds no entry.
        prefixExclusions = MapsKt.mapOf(new Pair[]{new Pair(
                "widget_config", configExclusions), new Pair("stock_data", stockExclusions)});
    }

    static {
        Regex regex = new Regex(
                "^(?:photo|source)_(\\d+)_\\d+\\.jpg$");
        fileKeyPattern = new ColumnLookup("files", regex, 1);
    }

    /**
     * Returns true when the value's type has a matching editor setter, and false otherwise without
     * writing anything. Null also takes the false branch.
     */
    public static final boolean writeToEditor(SharedPreferences.Editor editor,
                                       String str, Object obj) {
        if (obj instanceof String) {
            editor.putString(str, (String) obj);
        } else if (obj instanceof Integer) {
            // Integer, Long and Float each go to their own setter, so a Double or a Short is
            // rejected.
            editor.putInt(str, ((Number) obj).intValue());
        } else if (obj instanceof Long) {
            editor.putLong(str, ((Number) obj).longValue());
        } else if (obj instanceof Float) {
            editor.putFloat(str, ((Number) obj).floatValue());
        } else if (obj instanceof Boolean) {
            editor.putBoolean(str, ((Boolean) obj).booleanValue());
        } else if (obj instanceof Set) {
            // Any Set is accepted, but elements that are not Strings are dropped first: a mixed
            // set is stored only in part, and a set with no strings is stored as an empty set.
            Iterable iterable = (Iterable) obj;
            ArrayList values = new ArrayList<>();
            for (Object obj2 : iterable) {
                if (obj2 instanceof String) {
                    values.add(obj2);
                }
            }
            editor.putStringSet(str, CollectionsKt.toSet(values));
            return true;
        } else {
            return false;
        }
        return true;
    }
}
