package app.widget3;

/**
 * One staged preference from a backup restore: its staging key ("prefsName|key"), the prefs file
 * it belongs to, its key with the new widget id, and its value.
 */
public final class RestoreEntry {
    public final String key;
    public final String prefsName;
    public final String newKey;
    public final Object value;

    public RestoreEntry(String key, String prefsName, String newKey, Object value) {
        this.key = key;
        this.prefsName = prefsName;
        this.newKey = newKey;
        this.value = value;
    }
}
