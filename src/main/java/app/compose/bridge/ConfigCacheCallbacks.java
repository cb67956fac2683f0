package app.compose.bridge;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import androidx.compose.ui.res.ImageVectorCache;

/**
 * Keeps config in step with the system configuration. Any trim level or low-memory signal empties
 * the whole cache.
 */
public final class ConfigCacheCallbacks implements ComponentCallbacks2 {
    public final Configuration config;
    public final ImageVectorCache cache;

    public ConfigCacheCallbacks(Configuration config, ImageVectorCache configCache) {
        this.config = config;
        this.cache = configCache;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        Configuration configuration2 = this.config;
        // Changed fields are merged in before the cache entries are walked.
        // The cache's walk of its entries (ImageVectorCache.prune, over its private map) drops cleared
        // references and entries whose resources the changed fields touch.
        this.cache.prune(configuration2.updateFrom(configuration));
        // setTo then makes config match the new configuration in every field, not only the ones
        // updateFrom copies.
        configuration2.setTo(configuration);
    }

    @Override
    public final void onLowMemory() {
        this.cache.clear();
    }

    @Override
    public final void onTrimMemory(int i) {
        this.cache.clear();
    }
}
