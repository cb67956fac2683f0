package widget.currency;

import android.content.Context;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import app.widget3.RefreshPolicy;

import com.cyvinix.one4widgets.services.CurrencyUpdateWorker;

import java.util.concurrent.TimeUnit;

/**
 * Schedules the currency-rate worker, the way the weather refresher schedules its own:
 * periodic work under "currency_update" and one-shot work under "currency_update_immediate".
 */
public final class CurrencyScheduler {
    private CurrencyScheduler() {
    }

    /** Periodic update with the interval configured for "currency". */
    public static void schedulePeriodicUpdate(Context context) {
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(CurrencyUpdateWorker.class,
                RefreshPolicy.interval(context, "currency"), TimeUnit.MINUTES)
                .setConstraints(CurrencyUpdateWorker.constraints)
                .setInitialDelay(30L, TimeUnit.SECONDS)
                .build();
        WorkManager.getInstance(context).enqueueUniquePeriodicWork("currency_update", ExistingPeriodicWorkPolicy.UPDATE, request);
    }

    /** One-shot update now; a request already waiting is kept. */
    public static void enqueueImmediateUpdate(Context context) {
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(CurrencyUpdateWorker.class)
                .setConstraints(CurrencyUpdateWorker.constraints)
                .build();
        WorkManager.getInstance(context).enqueueUniqueWork("currency_update_immediate", ExistingWorkPolicy.KEEP, request);
    }
}
