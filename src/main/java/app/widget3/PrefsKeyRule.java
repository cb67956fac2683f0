package app.widget3;

import java.util.Map;
import java.util.regex.Matcher;

import kotlin.text.Regex;

/**
 * One rule of PrefsWriter: in the prefs file prefsName (or "files" for photo file names), a key
 * that matches regex carries a widget id in the given group.
 */
public final class PrefsKeyRule {
    public final String prefsName;
    public final Regex regex;
    public final int group;

    public PrefsKeyRule(String prefsName, Regex regex, int group) {
        this.prefsName = prefsName;
        this.regex = regex;
        this.group = group;
    }

    /**
     * The key with its widget id replaced by the id idMap gives for it (old id to new id), or null
     * when the key does not match or its id has no entry, so the key is left as it is.
     */
    public String substitute(String key, Map idMap) {
        Matcher matcher = regex.toPattern().matcher(key);
        if (!matcher.matches()) {
            return null;
        }
        Integer oldId;
        try {
            oldId = Integer.valueOf(matcher.group(group));
        } catch (NumberFormatException e) {
            return null;
        }
        Object newId = idMap.get(oldId);
        if (newId == null) {
            return null;
        }
        return key.substring(0, matcher.start(group)) + newId + key.substring(matcher.end(group));
    }
}
