package E;

/**
 * Empty instance: knows no keys (the lazy layout's empty key-index map, merged with a prefetch scheduler that
 * schedules nothing).
 */
public final class H_2 implements androidx.compose.foundation.lazy.layout.LazyLayoutKeyIndexMap, androidx.compose.foundation.lazy.layout.PrefetchScheduler {
    /**
     * Holds no state, so this one shared instance serves every caller.
     */
    public static final H_2 m = new H_2();

    @Override
    public int getIndex(Object key) {
        return -1;
    }

    @Override
    public Object getKey(int index) {
        return null;
    }

    @Override
    public void schedulePrefetch(androidx.compose.foundation.lazy.layout.PrefetchRequest target) {}
}
