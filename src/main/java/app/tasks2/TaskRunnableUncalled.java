// Kinds/members of TaskRunnable that no file of the program constructs or calls, moved verbatim;
// left out of the build (README). The program builds TaskRunnable as kinds 3 (PurchaseHandler), 13
// (AdGuardControlWidget) and 14 (WorkerTask) only; the library kinds stay in TaskRunnableLibraryCopies.
package app.tasks2;

import app.studio.compose.StringCallback;
import async.Subscription;
import android.app.job.JobParameters;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.Process;
import android.os.RemoteException;
import android.os.StrictMode;
import android.util.Log;
import android.util.LongSparseArray;
import android.widget.Toast;
import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.work.impl.workers.ConstraintTrackingWorker;
import activity.ActivityHost;
import activity.PendingResult;
import activity.ResultDelivery;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.internal.ads.Wc;
import com.google.android.gms.internal.ads.Xp;
import com.google.android.gms.internal.ads.lq;
import com.cyvinix.one4widgets.widgets.AdGuardControlWidget;
import com.revenuecat.purchases.LogLevel;
import forecast.ForecastSource;
import prefs.SettingsStore;
import workdata.CrashReporterInit;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.constraints.ConstraintListener;
import registry.ListenerRegistry;
import app.tasks3.StartupTask;
import com.google.android.ump.FormError;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import entries.Entry;
import drawables.DrawableCache;
import drawables.DrawableCacheHelper;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs one of several tasks selected by kind, casting target and payload to the types that branch
 * needs. Kinds without a case, such as 3, do nothing, because the switch has no default.
 */
final class TaskRunnableUncalled implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    /**
     * The argument order is target, kind, payload, which differs from the field order.
     */
    public TaskRunnableUncalled(Object o1, int i1, Object o2) { this.kind = i1; this.target = o1; this.payload = o2; }

    /**
     * Always builds a kind 4 task. The action must also be a Lambda, because it is stored cast to
     * Lambda; case 4 casts it back to Function1 before invoking it.
     */
    public TaskRunnableUncalled(Function1 action, Entry entry) { this.kind = 4; this.target = (Lambda) action; this.payload = entry; }
    @Override
    public void run() {
        switch (kind) {
            // The entry's text must be a String, or the cast fails before the action runs.
            case 4: {
                Lambda sd = (Lambda) target;
                ((Function1) sd).invoke((String) ((Entry) payload).text);
                break;
            }

            case 10: {
                Context context = (Context) payload;
                var owner10 = (CrashReporterInit) target;
                Intrinsics.checkNotNullParameter(owner10, "this$0");
                // This must run off the main thread; on the main looper it throws
                // IllegalStateException before the initializer is called.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    throw new IllegalStateException("Check failed.");
                }
                try {
                    // Any exception from the initializer is caught and logged as a warning,
                    // including a null result failing the Boolean unboxing. Only a true result
                    // logs the ready line with the thread name.
                    Function1 init = (Function1) owner10.initializer;
                    Intrinsics.checkNotNull(context);
                    if ((Boolean) init.invoke(context)) {
                        Log.i("ExampleCrashReporting", "Crash reporting ready on " + Thread.currentThread().getName());
                    }
                } catch (Exception ex) {
                    Log.w("ExampleCrashReporting", "Crash reporting initialization failed", ex);
                }
                break;
            }

            case 11: {
                var executed = (AtomicBoolean) target;
                var done = (StringCallback) payload;
                // Only the first run among tasks sharing this AtomicBoolean calls the callback
                // with "lifetime"; later runs find the flag true and skip it.
                if (executed.compareAndSet(false, true)) {
                    done.invoke("lifetime");
                }
                break;
            }

            case 12: {
                ActivityHost host = (ActivityHost) target;
                PendingResult pendingResult = (PendingResult) payload;
                int serial = ActivityHost.SERIAL;
                // Nothing is delivered here: a ResultDelivery for the pending result is posted to
                // the host's queue and runs when that queue processes it.
                ResultDelivery delivery = new ResultDelivery(pendingResult, host);
                host.queue.post(delivery);
                break;
            }
            case 15: {
                String key = (String) this.payload;
                // Stores false under the given key.
                Boolean bool = Boolean.FALSE;
                ((SettingsStore) this.target).put(key, bool);
                break;
            }

            case 16: {
                Runnable command = (Runnable) this.payload;
                ForecastSource wakeLock = (ForecastSource) this.target;
                // getClass() throws NullPointerException when target is null, before the command
                // runs.
                wakeLock.getClass();
                try {
                    // release runs in finally, so it happens even when the command throws, and
                    // that exception still propagates.
                    command.run();
                } finally {
                    wakeLock.release();
                }
                break;
            }

            case 20: {
                DrawableCacheHelper.prune((DrawableCache) this.target, (LongSparseArray) this.payload);
                break;
            }

            case 27: {
                ListenerRegistry registry = (ListenerRegistry) this.target;
                Subscription subscription = (Subscription) this.payload;
                // Removal happens while holding the set's monitor, and break leaves the
                // synchronized block, which releases it. Removing a subscription that is not in
                // the set changes nothing.
                synchronized ((HashSet) registry.listeners) {
                    ((HashSet) registry.listeners).remove(subscription);
                    break;
                }
            }
        }
    }
}
