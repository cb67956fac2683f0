package app.backend;

import android.content.Context;

import com.google.android.datatransport.runtime.time.Clock;

/** What every backend is created with: the application context and the two clocks. */
public final class TransportConfig {
    public final Context context;
    public final Clock wallClock;
    public final Clock monotonicClock;

    public TransportConfig(Context context, Clock wallClock, Clock monotonicClock) {
        this.context = context;
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
    }
}
