package stocks;

import android.content.Context;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import app.widget3.RefreshPolicy;

import com.cyvinix.one4widgets.services.StockUpdateWorker;

import java.util.concurrent.TimeUnit;

/**
 * Schedules the stock-quote worker, the way the weather and currency schedulers schedule theirs:
 * periodic work under "stock_update" and one-shot work under "stock_update_immediate".
 */
public final class StockSync {
    private StockSync() {
    }

    /** Periodic update with the interval configured for "stocks". */
    public static void schedule(Context context) {
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(StockUpdateWorker.class,
                RefreshPolicy.interval(context, "stocks"), TimeUnit.MINUTES)
                .setConstraints(StockUpdateWorker.defaultSettings)
                .setInitialDelay(30L, TimeUnit.SECONDS)
                .build();
        WorkManager.getInstance(context).enqueueUniquePeriodicWork("stock_update", ExistingPeriodicWorkPolicy.UPDATE, request);
    }

    /** One-shot update now; a request already waiting is kept. */
    public static void refresh(Context context) {
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(StockUpdateWorker.class)
                .setConstraints(StockUpdateWorker.defaultSettings)
                .build();
        WorkManager.getInstance(context).enqueueUniqueWork("stock_update_immediate", ExistingWorkPolicy.KEEP, request);
    }
}
