package com.cyvinix.one4widgets.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;

import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import kotlinx.coroutines.Dispatchers;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

/** What the job tests share: the app started as the system starts it, the providers' receivers, the loopers. */
final class JobTests {
    private JobTests() {
    }

    /** As StartLauncher.installStartupProvider: androidx.startup's provider initializes WorkManager. */
    static Application startApp() {
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class,
                "com.cyvinix.one4widgets.androidx-startup");
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Robolectric hands a broadcast for one provider to every provider of the manifest (a device to its
     * component only), and a provider without a drawn face kills the providers' shared thread; so no
     * provider stays registered, and the tests update the ones they look at themselves.
     */
    static void unregisterProviders(Context context) {
        for (ShadowApplication.Wrapper wrapper : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            if (wrapper.broadcastReceiver instanceof AppWidgetProvider) {
                context.unregisterReceiver(wrapper.broadcastReceiver);
            }
        }
    }

    /** Runs every live looper (the main one and the app's handler threads) until idle, a few times over. */
    static void settle() {
        for (int pass = 0; pass < 3; pass++) {
            for (Looper looper : ShadowLooper.getAllLoopers()) {
                if (looper.getThread().isAlive()) {
                    shadowOf(looper).idle();
                }
            }
        }
    }

    /** Runs a worker as WorkManager does (startWorker) and waits for it; then settles. */
    static ListenableWorker.Result runWorker(Context context, Class<? extends ListenableWorker> type) throws Exception {
        ListenableWorker.Result result = startWorker(context, type).get(30, TimeUnit.SECONDS);
        settle();
        return result;
    }

    /** Starts a worker as WorkManager does: built by the configured factory with its executors. */
    static com.google.common.util.concurrent.ListenableFuture<ListenableWorker.Result> startWorker(
            Context context, Class<? extends ListenableWorker> type) {
        WorkManagerImpl manager = WorkManagerImpl.getInstance(context);
        Configuration configuration = manager.getConfiguration();
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, configuration.getExecutor(), Dispatchers.getDefault(),
                manager.getWorkTaskExecutor(), configuration.getWorkerFactory(), null, null);
        ListenableWorker worker = configuration.getWorkerFactory()
                .createWorkerWithDefaultFallback(context, type.getName(), parameters);
        return worker.startWork();
    }
}
