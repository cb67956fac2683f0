// Kinds/members of StartupTask that no file of the program constructs or calls, moved verbatim; left out of the build
// (README): kinds 8 (clock alarm recovery), 9 and 10 (the screen-state monitor's rerun and reset; ScreenStateMonitor
// posts Kotlin lambdas instead), 18 and the default branch (AppCompat's own per-app locale
// syncing, a copy of AppCompatDelegate internals under invented names). No file builds a StartupTask of these kinds
// (built: 2 to 7, 11 to 17; 15 from VolumeUtils.watchVolume). Kinds 0 and 1 too: they are profileinstaller's delayed profile write (kind 0
// hands kind 1, ProfileInstaller.writeProfile, to a one-thread pool); only TaskRunnableLibraryCopies, the library's
// own startup code, builds kind 0.
package app.tasks3;

import U6.AppStartupCallback;
import ads.AppStartupState;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.LocaleList;
import android.util.Log;
import com.google.android.gms.ads.MobileAds;
import com.cyvinix.one4widgets.MainActivity;
import com.cyvinix.one4widgets.services.CurrencyUpdateWorker;
import com.cyvinix.one4widgets.services.HealthUpdateWorker;
import com.cyvinix.one4widgets.services.StockUpdateWorker;
import com.cyvinix.one4widgets.services.WeatherUpdateWorker;
import com.cyvinix.one4widgets.studio.StudioWidgetManager;
import com.cyvinix.one4widgets.widgets.FlashlightWidget;
import com.cyvinix.one4widgets.widgets.TorchBeaconWidget;
import com.cyvinix.one4widgets.widgets.TorchTileWidget;
import compat.ReceiverCompat;
import currency.CurrencySync;
import app.widget3.Flashlight;
import app.widget3.MinuteTicker;
import app.widget3.MusicWidgetUpdater;
import core.CompletionTracker;
import app.widget3.RefreshPolicy;
import app.widget3.ScreenEventReceiver;
import app.widget3.ScreenStateMonitor;
import app.widget3.TorchStateListener;
import app.widget3.VolumeUtils;
import app.widget3.WidgetRefresher;
import app.widget3.WidgetRefresher2;
import app.widget3.WidgetScheduler;
import app.widget3.WidgetTheme;
import app.widget3.WidgetUtils;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import androidx.work.ExistingWorkPolicy;
import sync.SyncRequest;
import widget.weather.WeatherWidgetRefresher;
import work.StockSync;
import work.StockSyncStatus;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs one startup job, chosen by kind, against the stored context. Both public fields must be set
 * before run. Any kind without its own case falls through to the default branch.
 */
final class StartupTaskUncalled {
    /**
     * Read by every branch. Kinds 9 and 10 dereference it directly, so a null here fails there
     * with a NullPointerException; kind 9 fails through requireNonNull.
     */
    public Context context;
    /**
     * Read afresh on each run call, so changing it between calls runs a different job on the same
     * instance.
     */
    public int kind;

    public final void run() {
        switch (kind) {
            case 0:
                // The executor has zero core threads, a maximum of one and an unbounded queue, so
                // the kind-1 task is queued and a single worker is started for it. A keep-alive of
                // zero ends that thread once the queue is empty. run returns at once while the job
                // runs on that worker.
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(new StartupTask(context, 1));
                break;
            case 1: {
                SyncRequest request = new SyncRequest(0);
                // Kind 1 runs on whatever thread calls run; after the hand-off from kind 0, that
                // is the pool's single worker.
                SelectableItem.apply(context, request, SelectableItem.defaultRefresher, false);
                break;
            }
            case 8: {
                Context ctx = context;
                try {
                    MinuteTicker ticker = MinuteTicker.INSTANCE;
                    // Only an explicit false from refreshThrottled cancels the alarm. Comparing
                    // with Objects.equals means a null result, like true, leaves the alarm in
                    // place.
                    if (Objects.equals(MinuteTicker.refreshThrottled(ctx, true), Boolean.FALSE)) {
                        MinuteTicker.cancelMinuteAlarm(ctx);
                    }
                } catch (Exception e) {
                    // Any exception, from the refresh or from the cancel, is logged as a warning
                    // and swallowed, so this kind always ends normally.
                    Log.w("MinuteTicker", "Immediate clock recovery failed", e);
                }
                break;
            }
            case 9: {
                // The flag is cleared before update runs, so anything that reads it during the
                // update already sees false.
                ScreenStateMonitor.postPending.set(false);
                Context ctx = context;
                // A null context fails here with a NullPointerException, before update is reached.
                Objects.requireNonNull(ctx);
                ScreenStateMonitor.update(ctx);
                break;
            }
            case 10: {
                Context ctx = context;
                Handler handler = ScreenStateMonitor.handler;
                Context appContext = ctx.getApplicationContext();
                // reset receives the application context rather than the stored one, so what it
                // keeps is not tied to the lifetime of an activity or service.
                ScreenStateMonitor.reset(appContext);
                break;
            }
            case 18:
                // The "locale" system service exists from API 33. Below that level the whole block
                // is skipped and only the flag assignment after it runs.
                if (Build.VERSION.SDK_INT >= 33) {
                    Context ctx = context;
                    // Enable the locale holder service once, seeding the platform locales first if none are set.
                    ComponentName name = new ComponentName(ctx, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    PackageManager packageManager = ctx.getPackageManager();
                    // Once the component is enabled this test fails. The seeding below therefore
                    // runs at most once for as long as the component stays enabled.
                    if (packageManager.getComponentEnabledSetting(name) != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                        x1.f_2 locales;
                        if (x1.a_2.b()) {
                            Object stored = i.j.b();
                            if (stored != null) {
                                LocaleList platformList = i.i_2.a(stored);
                                locales = new x1.f_2(new x1.g_2(platformList));
                            } else {
                                locales = x1.f_2.b;
                            }
                        } else {
                            locales = i.j.o_3;
                            if (locales == null) locales = x1.f_2.b;
                        }
                        // Seeding happens only when the list picked above has no entries; a
                        // non-empty list leaves the locale service untouched.
                        if (locales.a.a.isEmpty()) {
                            String tags = R4.f_2.p0(ctx);
                            Object localeService = ctx.getSystemService("locale");
                            // getSystemService can return null. In that case the tags are still
                            // read but passed nowhere, and the component is enabled anyway.
                            if (localeService != null) {
                                i.i_2.b(localeService, i.h_2.a(tags));
                            }
                        }
                        // DONT_KILL_APP keeps the process running through the change. Because
                        // enabling comes last, an exception during seeding leaves the component
                        // disabled, so a later run tries the whole block again.
                        packageManager.setComponentEnabledSetting(name, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                    }
                }
                // Set on every run of this kind, whatever the SDK level and whether or not the
                // block above ran.
                i.j.r = true;
                break;
            default:
                // Every kind without its own case arrives here with the stored context.
                i.j.p(context);
                break;
        }
    }
}
