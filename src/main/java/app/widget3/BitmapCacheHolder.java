/*
 * Holds one shared BitmapCache in kilobyte mode with a limit of 8192 KB.
 */
package app.widget3;

public abstract class BitmapCacheHolder {
    public static final BitmapCache CACHE;

    static {
        CACHE = new BitmapCache(8192, 0);
    }
}
