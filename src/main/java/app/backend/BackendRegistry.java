/*
 * Keeps one TransportBackend per backend name and creates each one the first time it is asked for.
 * Creation looks up a factory by name and builds the backend from the context and the two clocks
 * in TransportConfig. The result is cached in the map for every later call.
 */
package app.backend;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.CreationContext;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.gms.internal.ads.Zl;

import java.util.HashMap;

public final class BackendRegistry {
    public final HashMap backends;
    public final Zl factoryRegistry;
    public final TransportConfig config;

    public BackendRegistry(Context context, TransportConfig transportConfig) {
        Zl zl = new Zl(context, 7);
        this.backends = new HashMap();
        this.factoryRegistry = zl;
        this.config = transportConfig;
    }

    /**
     * Synchronized, so two threads asking for the same new name create and store only one backend.
     */
    public final synchronized TransportBackend getBackend(String str) {
        if (this.backends.containsKey(str)) {
            return (TransportBackend) this.backends.get(str);
        }

        CctBackendFactory factory = this.factoryRegistry.G(str);
        // An unknown name returns null and stores nothing, so a later call with that name repeats
        // the lookup.
        if (factory == null) {
            return null;
        }

        TransportConfig transportConfig = this.config;
        TransportBackend backend = factory.create(CreationContext.create(transportConfig.context, transportConfig.wallClock, transportConfig.monotonicClock, str));
        // The map entry makes this the only instance handed out for the name.
        this.backends.put(str, backend);
        return backend;
    }
}
