package app.widget3;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

import U6.LazyValueFactory;
import pairs.Pair2;

public final class ExpiringCache {
    public final ExecutorService executor;
    public final AtomicBoolean loading;
    public final Object lock;
    public volatile Pair2 cached;

    public ExpiringCache(ExecutorService executor) {
        ElapsedRealtimeClock clock = ElapsedRealtimeClock.INSTANCE;
        this.executor = executor;
        this.loading = new AtomicBoolean(false);
        this.lock = new Object();
    }

    public final ReadingStats getCached() {
        Pair2 pair = this.cached;
        if (pair == null) {
            return null;
        }
        long timestamp = ((Number) pair.first).longValue();
        ReadingStats stats = (ReadingStats) pair.second;
        long now = ((Number) ElapsedRealtimeClock.INSTANCE.elapsedMillis()).longValue();
        // A negative age counts as expired, as does an age of exactly 30000; stamped at 1000, the
        // value is returned through 30999.
        long age = now - timestamp;
        // Cached value stays valid for 30 seconds
        if (0 <= age && age < 30000) {
            return stats;
        }
        return null;
    }

    public final ReadingStats getOrLoad(LazyValueFactory factory) {
        // Check and load happen under one lock, so concurrent callers run the factory at most once
        // per expiry.
        synchronized (this.lock) {
            ReadingStats cached = getCached();
            if (cached == null) {
                cached = (ReadingStats) factory.create();
                // Stamped after the factory returns, so a slow load does not shorten the 30-second
                // window.
                Object now = ElapsedRealtimeClock.INSTANCE.elapsedMillis();
                this.cached = new Pair2(now, cached);
                return cached;
            }
            return cached;
        }
    }
}
