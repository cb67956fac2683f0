/*
 * Provider whose output depends on the type chosen at construction. Type 0 builds a new
 * TransportConfig from the held Context with fresh wall-time and uptime clocks. Any other type
 * returns the Context's package name. The Context is read from the InstanceFactory on each get,
 * and nothing is cached.
 */
package app.backend;

import android.content.Context;

import com.google.android.datatransport.runtime.dagger.internal.InstanceFactory;
import com.google.android.datatransport.runtime.time.UptimeClock;
import com.google.android.datatransport.runtime.time.WallTimeClock;

import javax.inject.Provider;

public final class ContextProvider implements Provider {
    public final int type;
    public final InstanceFactory source;

    public ContextProvider(InstanceFactory holder, int i) {
        this.type = i;
        this.source = holder;
    }

    @Override
    public final Object get() {
        int i = this.type;
        InstanceFactory holder = this.source;
        switch (i) {
            case 0:
                // Each get creates new clock objects and a new TransportConfig, so callers that
                // need one shared config must keep it themselves.
                Context context = (Context) holder.get();
                WallTimeClock wallClock = new WallTimeClock();
                UptimeClock monotonicClock = new UptimeClock();
                return new TransportConfig(context, wallClock, monotonicClock);
            default:
                String packageName = ((Context) holder.get()).getPackageName();
                if (packageName != null) {
                    return packageName;
                }
                // A null package name is refused with the message used for non-nullable provides
                // methods.
                throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }
}
