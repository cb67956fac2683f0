/*
 * Empties a ResourceIdCache on every configuration change, low-memory signal and trim request,
 * holding the cache's lock for each clear.
 */
package app.compose.bridge;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import androidx.compose.ui.res.ResourceIdCache;

public final class MemoryTrimCallbacks implements ComponentCallbacks2 {
    public final ResourceIdCache cacheHolder;

    public MemoryTrimCallbacks(ResourceIdCache cacheHolder) {
        this.cacheHolder = cacheHolder;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        ResourceIdCache cacheHolder = this.cacheHolder;
        // Locking the cache itself makes the clear exclusive with any other code that synchronizes
        // on the same object.
        synchronized (cacheHolder) {
            cacheHolder.clear();
        }
    }

    @Override
    public final void onLowMemory() {
        ResourceIdCache cacheHolder = this.cacheHolder;
        synchronized (cacheHolder) {
            cacheHolder.clear();
        }
    }

    @Override
    public final void onTrimMemory(int level) {
        // The level is not checked, so every trim level clears the whole cache.
        ResourceIdCache cacheHolder = this.cacheHolder;
        synchronized (cacheHolder) {
            cacheHolder.clear();
        }
    }
}
