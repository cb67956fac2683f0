package app.compose.bridge;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import app.cache.CacheHolder;

/**
 * Every callback empties the cache, including configuration changes and every trim level.
 */
public final class MemoryTrimCallbacks implements ComponentCallbacks2 {
    public final CacheHolder cacheHolder;

    public MemoryTrimCallbacks(CacheHolder cacheHolder) {
        this.cacheHolder = cacheHolder;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        CacheHolder cacheHolder = this.cacheHolder;
        // Clears hold the holder's monitor, so they cannot interleave with other code that
        // synchronizes on the same holder.
        synchronized (cacheHolder) {
            cacheHolder.cache.clear();
        }
    }

    @Override
    public final void onLowMemory() {
        CacheHolder cacheHolder = this.cacheHolder;
        synchronized (cacheHolder) {
            cacheHolder.cache.clear();
        }
    }

    @Override
    public final void onTrimMemory(int level) {
        CacheHolder cacheHolder = this.cacheHolder;
        synchronized (cacheHolder) {
            cacheHolder.cache.clear();
        }
    }
}
