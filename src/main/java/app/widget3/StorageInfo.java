/*
 * Formats byte counts as GB or MB text, and serves storage statistics through one shared
 * ExpiringCache backed by a single-thread executor. On the main thread, loadStorageInfo does not
 * wait. It returns a cached value if present. Otherwise it starts a background load if none is
 * flagged and returns the last known value, or zero sizes if there is none. Other threads go
 * through getOrLoad.
 */
package app.widget3;

import android.content.Context;
import android.os.Looper;

import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StorageInfo {
    public static final ReadingStats emptySize = new ReadingStats(0L, 0L);
    public static final androidx.compose.runtime.MutableIntState defaultStore = androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
    public static final kotlin.Lazy lazy$delegate = kotlin.LazyKt.lazy(WidgetCatalog.KIND_MAIN_HANDLER);
    public static final ExpiringCache statsCache;

    static {
        ElapsedRealtimeClock elapsedRealtimeClock = ElapsedRealtimeClock.CLOCK;
        ExecutorService executorServiceNewSingleThreadExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory(0));
        statsCache = new ExpiringCache(executorServiceNewSingleThreadExecutor);
    }

    public static String formatBytes(long j, Locale locale) {
        // Negative counts are treated as 0, and decimal units are used (1 GB = 1e9 bytes). For
        // example, 250,000,000,000 gives 250 GB, 1,500,000,000 gives 1.5 GB, and 750,000,000 gives
        // 750 MB.
        double dMax = j < 0L ? 0L : j;
        double d = dMax / 1.0E9d;
        if (d >= 100.0d) {
            return kotlin.math.MathKt.roundToInt(d) + " GB";
        }
        if (d >= 1.0d) {
            return String.format(locale, "%.1f GB", Arrays.copyOf(new Object[]{Double.valueOf(d)}, 1));
        }
        return kotlin.math.MathKt.roundToInt(dMax / 1000000.0d) + " MB";
    }

    public static String formatBytesUs(long j) {
        Locale locale = Locale.US;
        return formatBytes(j, locale);
    }

    public static ReadingStats loadStorageInfo(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (applicationContext != null) {
            context = applicationContext;
        }
        boolean zB = Objects.equals(Looper.myLooper(), Looper.getMainLooper());
        if (zB) {
            // Reading this snapshot state on the main thread registers it as a read, so
            // composition that calls this is invalidated when defaultStore changes.
            defaultStore.getIntValue();
        }
        ExpiringCache expiringCache = statsCache;
        U6.LazyValueFactory lazyValueFactory = new U6.LazyValueFactory(context, 3);
        U6.LazyValueFactory lazyValueFactory2 = new U6.LazyValueFactory(context, 4);
        // A cached value is returned on any thread before any loading is considered.
        ReadingStats cached = expiringCache.getCached();
        if (cached != null) {
            return cached;
        }
        if (!zB) {
            return expiringCache.getOrLoad(lazyValueFactory);
        }
        // The loading flag lets only the caller that flips it from false to true submit a load, so
        // repeated main-thread calls queue no duplicates.
        if (expiringCache.loading.compareAndSet(false, true)) {
            expiringCache.executor.execute(new app.startup.BackgroundTask(6, expiringCache, lazyValueFactory, lazyValueFactory2));
        }
        // Falls back to whatever pair is stored, and to zero sizes when there is none.
        kotlin.Pair pair = expiringCache.cached;
        if (pair != null) {
            ReadingStats readingStatsN = (ReadingStats) pair.getSecond();
            if (readingStatsN != null) {
                return readingStatsN;
            }
        }
        return emptySize;
    }
}
