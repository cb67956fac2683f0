package app.compose.bridge;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import app.cache.ConfigCache;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Map;

/**
 * Keeps config in step with the system configuration. Any trim level or low-memory signal empties
 * the whole cache.
 */
public final class ConfigCacheCallbacks implements ComponentCallbacks2 {
    public final Configuration config;
    public final ConfigCache cache;

    public ConfigCacheCallbacks(Configuration config, ConfigCache configCache) {
        this.config = config;
        this.cache = configCache;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        Configuration configuration2 = this.config;
        // Changed fields are merged in before the cache entries are walked.
        configuration2.updateFrom(configuration);
        Iterator it = this.cache.map.entrySet().iterator();
        while (it.hasNext()) {
            // Cleared references are dropped; a still-referenced entry is rejected.
            if (((WeakReference) ((Map.Entry) it.next()).getValue()).get() != null) {
                throw new ClassCastException();
            }
            it.remove();
        }
        // setTo then makes config match the new configuration in every field, not only the ones
        // updateFrom copies.
        configuration2.setTo(configuration);
    }

    @Override
    public final void onLowMemory() {
        this.cache.map.clear();
    }

    @Override
    public final void onTrimMemory(int i) {
        this.cache.map.clear();
    }
}
