/*
 * Caches one ReadingStats value for 30 seconds of elapsed-realtime clock time. getCached reads the
 * volatile pair without locking and returns the value only while it is fresh. getOrLoad takes the
 * lock, checks freshness again, and otherwise calls the factory and stores its result with a new
 * timestamp.
 */
package app.widget3;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

import U6.LazyValueFactory;
import kotlin.Pair;

public final class ExpiringCache {
    public final ExecutorService executor;
    public final AtomicBoolean loading;
    public final Object lock;
    public volatile Pair cached;

    public ExpiringCache(ExecutorService executor) {
        ElapsedRealtimeClock clock = ElapsedRealtimeClock.CLOCK;
        this.executor = executor;
        this.loading = new AtomicBoolean(false);
        this.lock = new Object();
    }

    public final ReadingStats getCached() {
        // Reads the volatile field once so the timestamp and value come from the same pair.
        Pair pair = this.cached;
        if (pair == null) {
            return null;
        }
        long timestamp = ((Number) pair.getFirst()).longValue();
        ReadingStats stats = (ReadingStats) pair.getSecond();
        long now = ((Number) ElapsedRealtimeClock.CLOCK.invoke()).longValue();
        long age = now - timestamp;
        // Cached value stays valid for 30 seconds
        if (0 <= age && age < 30000) {
            return stats;
        }
        return null;
    }

    public final ReadingStats getOrLoad(LazyValueFactory factory) {
        synchronized (this.lock) {
            ReadingStats cached = getCached();
            if (cached == null) {
                cached = (ReadingStats) factory.invoke();
                // The timestamp is taken after the factory returns, so the time spent loading does
                // not shorten the 30-second window.
                Object now = ElapsedRealtimeClock.CLOCK.invoke();
                this.cached = new Pair(now, cached);
                return cached;
            }
            return cached;
        }
    }
}
