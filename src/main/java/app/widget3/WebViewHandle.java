package app.widget3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;

/**
 * Deferred Bluetooth-battery refresh of the Bluetooth widgets. A device reports its battery level
 * only some time after it connects, so the refresh job runs a few seconds after the last connect
 * event; a newer event replaces a job still waiting.
 */
public final class WebViewHandle {
    /** How long after a connect event the job runs. */
    public static final long DELAY_MS = 4000L;

    public final int kind;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable pending;

    public WebViewHandle(int kind) {
        this.kind = kind;
    }

    public synchronized void schedule(Context context, Function0 job) {
        if (pending != null) {
            handler.removeCallbacks(pending);
        }
        pending = job::invoke;
        handler.postDelayed(pending, DELAY_MS);
    }
}
