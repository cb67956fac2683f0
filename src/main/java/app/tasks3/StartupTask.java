/*
 * Runs one startup or widget-maintenance job, chosen by kind, against a stored Context. The jobs
 * schedule or cancel refresh work per widget family, initialize ads, republish generated previews
 * only when they are stale, arm the minute alarm, refresh music and torch widgets, watch volume
 * changes and sweep placed providers. Several jobs clear an atomic "queued" flag held by another
 * class, either before their work starts or in a finally block, so the flag is reset even when the
 * job fails. Kinds without a case, such as 0, 1 and 8 to 10, do nothing.
 */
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


import widget.currency.CurrencyScheduler;

import app.widget3.Flashlight;
import app.widget3.MinuteTicker;
import app.widget3.MusicWidgetUpdater;
import core.CompletionTracker;
import app.widget3.RefreshPolicy;
import app.widget3.RenderSignature;
import app.widget3.ScreenEventReceiver;
import app.widget3.ScreenStateMonitor;
import app.widget3.TorchStateListener;
import app.widget3.VolumeUtils;
import androidx.core.content.ContextCompat;
import app.widget3.WidgetRefresher;
import app.widget3.WidgetRefresher2;
import app.widget3.WidgetScheduler;
import app.widget3.WidgetTheme;
import app.widget3.WidgetUtils;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import androidx.work.ExistingWorkPolicy;


import widget.weather.WeatherWidgetRefresher;

import stocks.StockSync;
import androidx.work.Constraints;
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

public final class StartupTask implements Runnable {
    public final Context context;
    public final int kind;

    public StartupTask(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final void run() {
        // There is no default branch, so an unlisted kind returns without touching any state.
        switch (kind) {
            case 2: {
                int index = MainActivity.DEFAULT_INDEX;
                ConcurrentHashMap.KeySetView ensuredFamilies = WidgetScheduler.ensuredFamilies;
                Context ctx = context;
                Objects.requireNonNull(ctx);
                Iterable families = RefreshPolicy.FAMILIES;
                // Presizes the map. collectionSizeOrDefault falls back to 10 when the families are
                // not a Collection, mapCapacity turns that size into a capacity, and any value
                // below 16 is raised to 16; LinkedHashMap keeps the families in their source
                // order.
                int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(families, 10));
                Map activeFamilies = new LinkedHashMap(capacity < 16 ? 16 : capacity);
                Iterator familyIterator = families.iterator();
                while (true) {
                    boolean hasNext = familyIterator.hasNext();
                    ConcurrentHashMap.KeySetView ensuredAgain = WidgetScheduler.ensuredFamilies;
                    if (!hasNext) {
                        break;
                    }
                    Object family = familyIterator.next();
                    // Each family maps to whether hasActiveWidgets reports widgets for it in this
                    // context.
                    activeFamilies.put(family, WidgetScheduler.hasActiveWidgets(ctx, (String) family));
                }
                // The pair's first set is treated as families to schedule and its second set as
                // families to cancel; every cancellation runs before any enqueue.
                kotlin.Pair partition = WidgetScheduler.partitionByValue((LinkedHashMap) activeFamilies);
                Set enabled = (Set) partition.getFirst();
                Set disabled = (Set) partition.getSecond();
                Iterator disabledIterator = disabled.iterator();
                while (true) {
                    boolean disabledHasNext = disabledIterator.hasNext();
                    Context loopContext = ctx;
                    // Once the second set is exhausted, the first set is walked in a single pass,
                    // and the break below ends the outer loop.
                    if (!disabledHasNext) {
                        Iterator enabledIterator = enabled.iterator();
                        while (enabledIterator.hasNext()) {
                            String family = (String) enabledIterator.next();
                            // Every family in the first set is enqueued. Only weather, health,
                            // stocks and currency also get an immediate refresh; any other name
                            // passes through the switch with nothing more done.
                            WidgetScheduler.enqueueFamily(loopContext, family);
                            switch (family) {
                                case "weather":
                                    Object refresher = WeatherUpdateWorker.Companion;
                                    WeatherWidgetRefresher.enqueueImmediateUpdateFromFlags(loopContext, 6);
                                    break;
                                case "health":
                                    OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(HealthUpdateWorker.class);
                                    OneTimeWorkRequest build = builder.build();
                                    // With KEEP, a second request under the same unique name does
                                    // nothing while an earlier one is still pending or running, so
                                    // repeated startups do not pile up health refreshes.
                                    WorkManager.getInstance(loopContext).enqueueUniqueWork("health_update_immediate", ExistingWorkPolicy.KEEP, build);
                                    break;
                                case "stocks":
                                    Constraints stockSettings = StockUpdateWorker.defaultSettings;
                                    StockSync.refresh(loopContext);
                                    break;
                                case "currency":
                                    Constraints currencyConstraints = CurrencyUpdateWorker.constraints;
                                    CurrencyScheduler.enqueueImmediateUpdate(loopContext);
                                    break;
                            }
                        }
                        break;
                    } else {
                        WidgetScheduler.cancelFamily(loopContext, (String) disabledIterator.next());
                    }
                }
                break;
            }
            case 3: {
                Context ctx = context;
                // Completion of initialization is reported to an AppStartupCallback built with the
                // same context.
                MobileAds.initialize(ctx, new AppStartupCallback(ctx));
                break;
            }
            case 4: {
                Context ctx = context;
                // Both flags are set before start is called.
                AppStartupState.pending = false;
                AppStartupState.ready = true;
                AppStartupState.start(ctx);
                break;
            }
            case 5: {
                Context ctx = context;
                AtomicBoolean atomicBoolean = WidgetRefresher.scheduled;
                try {
                    SharedPreferences preferences = ctx.getSharedPreferences("generated_previews", Context.MODE_PRIVATE);
                    Configuration configuration = ctx.getResources().getConfiguration();
                    // The signature joins a fixed prefix with the cache key of the current
                    // configuration snapshot, so any change in that key forces a republish.
                    String signature = "157|" + RenderSignature.getConfigSnapshot(ctx, configuration).cacheKey();
                    long currentTimeMillis = System.currentTimeMillis();
                    String string = preferences.getString("signature", null);
                    // With no stored time, the default of 0 makes the age equal to the full
                    // current epoch time. That is far more than a day, so the first run always
                    // publishes.
                    long age = currentTimeMillis - preferences.getLong("published_at", 0L);
                    boolean current = true;
                    // Previews are stale when the signature differs, the clock has moved back
                    // (negative age), an incomplete publication is at least an hour old, or any
                    // publication is at least a day old. Example: published at 1,000,000 ms with
                    // now at 4,700,000 gives an age of 3,700,000, which is stale only if complete
                    // was false.
                    if (!Objects.equals(string, signature) || age < 0 || (!preferences.getBoolean("complete", false) && age >= 3600000) || age >= 86400000) {
                        current = false;
                    }
                    if (!current) {
                        // updateAll's result is stored as complete, so a partial publication is
                        // retried after an hour instead of a day.
                        current = WidgetRefresher.updateAll(ctx);
                        preferences.edit().putString("signature", signature).putLong("published_at", currentTimeMillis).putBoolean("complete", current).apply();
                    }
                } catch (RuntimeException e) {
                    // Only RuntimeException is logged here; any other throwable propagates,
                    // although the finally block still runs.
                    Log.w("GeneratedPreviews", "Preview publication failed", e);
                } finally {
                    // Runs on every exit path, so a failure does not leave
                    // WidgetRefresher.scheduled set.
                    atomicBoolean.set(false);
                }
                break;
            }
            case 6: {
                Context ctx = context;
                // refreshQueued is cleared before the alarm is armed, and arming uses the
                // application context rather than the stored one.
                MinuteTicker.refreshQueued.set(false);
                MinuteTicker ticker = MinuteTicker.INSTANCE;
                Context appContext = ctx.getApplicationContext();
                ticker.armAlarmSafely(appContext);
                break;
            }
            case 7: {
                Context ctx = context;
                MinuteTicker ticker = MinuteTicker.INSTANCE;
                Context appContext = ctx.getApplicationContext();
                ticker.rearmAlarm(appContext);
                break;
            }
            case 11: {
                // The scheduled flag is reset first, and the studio update for "music" is posted
                // before the classic providers are refreshed.
                MusicWidgetUpdater.scheduled.set(false);
                StudioWidgetManager studio = StudioWidgetManager.INSTANCE;
                Context ctx = context;
                Objects.requireNonNull(ctx);
                studio.postUpdate(ctx, "music");
                AppWidgetManager manager = AppWidgetManager.getInstance(ctx);
                // Each binding maps a provider class to its widget ids. The provider is created
                // through its no-argument constructor, and its onUpdate is called directly with
                // those ids.
                for (Map.Entry entry : MusicWidgetUpdater.loadWidgetBindings(ctx).entrySet()) {
                    Class cls = (Class) entry.getKey();
                    try {
                        ((AppWidgetProvider) cls.getDeclaredConstructor().newInstance()).onUpdate(ctx, manager, (int[]) entry.getValue());
                    } catch (Exception e) {
                        // A failure in one provider is logged, and the loop moves on to the next
                        // class.
                        Log.w("MusicWidgets", "Refresh failed for " + cls.getSimpleName(), e);
                    } finally {
                        ThreadLocal themeState = WidgetTheme.currentWidgetId;
                        // clearThreadState runs after each provider, whether onUpdate succeeded or
                        // failed.
                        WidgetTheme.clearThreadState();
                    }
                }
                break;
            }
            case 12: {
                MusicWidgetUpdater.lastLoadTime = Long.MIN_VALUE;
                Handler handler = ScreenStateMonitor.handler;
                Context ctx = context;
                Objects.requireNonNull(ctx);
                ScreenStateMonitor.update(ctx);
                break;
            }
            case 13: {
                TorchStateListener listener = Flashlight.instance;
                Context ctx = context;
                Objects.requireNonNull(ctx);
                // Registers the torch callback without any check, unlike kind 14, which first
                // looks for placed torch widgets.
                Flashlight.registerCallback(ctx);
                break;
            }
            case 14: {
                Context ctx = context;
                AppWidgetManager manager = AppWidgetManager.getInstance(ctx);
                List widgetClasses = CollectionsKt.listOf(new Class[]{FlashlightWidget.class, TorchTileWidget.class, TorchBeaconWidget.class});
                if (!widgetClasses.isEmpty()) {
                    Iterator it = widgetClasses.iterator();
                    // Register once as soon as any torch widget is placed.
                    while (it.hasNext()) {
                        Class cls = (Class) it.next();
                        Object hasWidgets;
                        try {
                            // A class counts as present when the manager returns at least one id
                            // for its component in this package.
                            int[] ids = manager.getAppWidgetIds(new ComponentName(ctx, cls));
                            hasWidgets = ids.length != 0;
                        } catch (Throwable th) {
                            // Any Throwable, including an Error, is captured as a failed Result
                            // instead of being thrown.
                            hasWidgets = kotlin.ResultKt.createFailure(th);
                        }
                        // A failed Result counts as having no widgets, and the scan continues
                        // with the next class.
                        if (hasWidgets instanceof kotlin.Result.Failure) {
                            hasWidgets = Boolean.FALSE;
                        }
                        if ((Boolean) hasWidgets) {
                            TorchStateListener listener = Flashlight.instance;
                            Objects.requireNonNull(ctx);
                            Flashlight.registerCallback(ctx);
                            break;
                        }
                    }
                }
                break;
            }
            case 15: {
                Context ctx = context;
                try {
                    Objects.requireNonNull(ctx);
                    // The receiver is registered only while no instance is cached, and it is
                    // cached only after registration succeeds. A failed registration therefore
                    // leaves the cache null, and a later run can try again.
                    if (VolumeUtils.cachedInstance == null) {
                        ScreenEventReceiver receiver = new ScreenEventReceiver(ctx, 2);
                        try {
                            IntentFilter intentFilter = new IntentFilter("android.media.VOLUME_CHANGED_ACTION");
                            // From API 33 the receiver is registered through ContextCompat with
                            // RECEIVER_EXPORTED, since export flags exist from that level; older
                            // versions use the plain call.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                ContextCompat.registerReceiver(ctx, receiver, intentFilter, ContextCompat.RECEIVER_EXPORTED);
                            } else {
                                ctx.registerReceiver(receiver, intentFilter);
                            }
                            VolumeUtils.cachedInstance = receiver;
                        } catch (Exception e) {
                            Log.w("VolumeControls", "Could not watch the volume", e);
                        }
                    }
                } finally {
                    // refreshPending is cleared even when requireNonNull throws or registration
                    // fails.
                    VolumeUtils.refreshPending.set(false);
                }
                break;
            }
            case 16: {
                Context ctx = context;
                // startupQueued is cleared before the sweep starts, so it is false even if the
                // sweep throws.
                WidgetRefresher2.startupQueued.set(false);
                try {
                    ExecutorService executorService = WidgetRefresher2.executor;
                    Objects.requireNonNull(ctx);
                    // Rescans placed providers with a new CompletionTracker built from null. Any
                    // Exception is logged, while an Error still propagates.
                    WidgetRefresher2.rescanPlacedProviders(ctx, new CompletionTracker(null));
                } catch (Exception e) {
                    Log.w("WidgetRefresh", "Refresh sweep failed", e);
                }
                break;
            }
            case 17: {
                Context ctx = context;
                try {
                    StudioWidgetManager studio = StudioWidgetManager.INSTANCE;
                    // Posts a studio update with a null key, unlike kind 11, which passes "music".
                    studio.postUpdate(ctx, null);
                } catch (Throwable th) {
                    // Any Throwable becomes a failed Result that is dropped, and the task returns normally.
                    kotlin.ResultKt.createFailure(th);
                }
                break;
            }
        }
    }
}
