package U6;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.tasks3.StartupTask;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Ads start-up state: whether ads may be requested, and the main-thread handler that the ads
 * SDK's start-up callbacks post their follow-up steps to (AppStartupCallback posts
 * StartupTask kind 4 here once the SDK is initialized).
 */
public final class NotificationAccess {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * True until the consent answer says ads may not be requested; nothing sets it back during
     * this run.
     */
    public static volatile boolean enabled = true;
    /** Set once the SDK's start-up has been handed to its background thread. */
    public static final AtomicBoolean started = new AtomicBoolean(false);

    private NotificationAccess() {
    }

    /**
     * Re-reads the ads state: while ads are allowed, starts the ads SDK once (StartupTask kind 3,
     * off the main thread); with ads not allowed nothing is started.
     */
    public static void refresh(Context context) {
        if (!enabled || !started.compareAndSet(false, true)) {
            return;
        }
        // The application context is handed on so the queued task holds no Activity.
        Context app = context.getApplicationContext();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new StartupTask(app, 3));
        executor.shutdown();
    }
}
