/*
 * Coordinates widget redraws. Queued requests run on one single-thread executor, and direct
 * refreshes collect their render work in a CompletionTracker that is then awaited through
 * WidgetRenderer5.awaitRender. runInBatch installs a thread-local tracker, so refreshProvider
 * calls on the same thread join it and share one wait. rescanPlacedProviders finds the provider
 * classes that have widgets placed, renders them, and caches their names in the "placed_providers"
 * preferences so later scans can be limited to those classes.
 */
package app.widget3;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import app.tasks3.StartupTask;
import app.widget.DelayedActionRunnable;
import app.widget.render.WidgetRenderer5;
import core.CompletionTracker;
import app.widget.ui.SelectionEvent;
import app.widget.ui.WidgetInfo;
import app.widget.ui.WidgetInfoRegistry;
import com.cyvinix.one4widgets.studio.StudioWidgetManager;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public final class WidgetRefresher2 {
    /**
     * With one worker thread, queued refreshes and rescans run one at a time in the order they
     * were submitted.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor(new NamedThreadFactory(5));
    /**
     * Set while a StartupTask rescan is queued; the task clears it as it starts, so at most one waits.
     */
    public static final AtomicBoolean startupQueued = new AtomicBoolean(false);
    /**
     * Holds the tracker of the runInBatch call active on this thread and is null when there is
     * none.
     */
    public static final ThreadLocal<CompletionTracker> batchScope = new ThreadLocal<>();

    public static void runInBatch(kotlin.jvm.functions.Function0 block) {
        CompletionTracker outer = batchScope.get();
        // Already inside a batch, so the block runs directly and the outermost call does the
        // single wait.
        if (outer != null) { block.invoke(); return; }
        CompletionTracker scope = new CompletionTracker(null);
        batchScope.set(scope);
        try { block.invoke(); } finally {
            // The tracker is removed before waiting, and this sits in finally so it happens even
            // when block throws.
            batchScope.remove();
            WidgetRenderer5.awaitRender(scope, 4000L);
        }
    }

    public static void enqueueRefresh(Context context, String action, boolean pause) {
        // The application context is captured so the queued task holds no reference to an
        // Activity.
        Context appContext = context.getApplicationContext();
        executor.execute(new DelayedActionRunnable(appContext, action, pause));
    }

    public static void scheduleRefreshOnce(Context context) {
        Context appContext = context.getApplicationContext();
        // Only the caller that flips the flag from false to true submits a task, so three quick
        // calls queue one StartupTask.
        if (startupQueued.compareAndSet(false, true)) executor.execute(new StartupTask(appContext, 16));
    }

    /**
     * Redraws the placed widgets after a setting they read changed (week start, theme, appearance ...): the settings
     * screens call it under this name. It is the queued rescan of scheduleRefreshOnce, which renders every provider
     * that has widgets placed and does nothing when none is.
     */
    public static void refreshIfAny(Context context) {
        scheduleRefreshOnce(context);
    }

    /** As refreshIfAny: the batch-appearance screen's name for the same redraw of every placed widget. */
    public static void refreshAll(Context context) {
        scheduleRefreshOnce(context);
    }

    public static boolean refreshProviderWidgets(Context context, AppWidgetManager manager, Class<?> clazz, CompletionTracker scope) {
        int[] ids;
        // If the lookup throws, the class is logged and reported as placed (true), so a rescan
        // keeps its name in the cache instead of dropping it.
        try { ids = manager.getAppWidgetIds(new ComponentName(context, clazz)); }
        catch (Exception e) { Log.w("WidgetRefresh", "Could not inspect " + clazz.getSimpleName(), e); return true; }
        // Rendering happens only when ids were found, and the return value says whether any widget
        // of this class is placed.
        if (ids.length != 0) WidgetRenderer5.renderWidgets(context, new ComponentName(context.getApplicationContext(), (Class)clazz), ids, scope);
        return ids.length != 0;
    }

    public static void refreshProvider(Context context, Class<?> clazz) {
        Context appContext = context.getApplicationContext();
        AppWidgetManager manager = AppWidgetManager.getInstance(appContext);
        CompletionTracker scope = batchScope.get();
        // Inside runInBatch on this thread, rendering goes into the batch tracker and runInBatch
        // does the waiting.
        if (scope != null) { refreshProviderWidgets(appContext, manager, clazz, scope); return; }
        // Outside a batch, a private tracker is used and awaited in the finally, even if rendering
        // throws.
        scope = new CompletionTracker(null);
        try { refreshProviderWidgets(appContext, manager, clazz, scope); }
        finally {
            WidgetRenderer5.awaitRender(scope, 4000L);
        }
    }

    public static void rescanPlacedProviders(Context context, CompletionTracker scope) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        SharedPreferences prefs = context.getSharedPreferences("placed_providers", Context.MODE_PRIVATE);
        // A null value means no scan has been saved yet.
        Set<String> cachedNames = prefs.getStringSet("names", null);
        long now = System.currentTimeMillis();
        // the cached list is trusted for one day; a missing list or a clock change forces a full scan
        boolean needsRescan;
        if (cachedNames != null) {
            long elapsed = now - prefs.getLong("scanned_at", 0L);
            // A negative elapsed means the clock moved back past scanned_at. A scan 2 hours ago
            // gives 7200000, which is below 86400000, so the cached list is used.
            needsRescan = elapsed < 0L || elapsed >= 86400000L;
        } else {
            needsRescan = true;
        }
        Iterable infos = WidgetInfoRegistry.getProviderList();
        ArrayList<WidgetInfo> entries = new ArrayList<>();
        for (SelectionEvent info : (Iterable<SelectionEvent>) infos) {
            kotlin.collections.CollectionsKt.addAll(entries, (Iterable<WidgetInfo>) info.widgets);
        }
        ArrayList<Class<?>> entryClasses = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(entries, 10));
        for (WidgetInfo entry : entries) {
            entryClasses.add(entry.providerClass);
        }
        // The candidates are every registry providerClass plus StudioWidgetManager.widgetClasses,
        // with duplicates removed so no class is rendered twice.
        Iterable allProviders = kotlin.collections.CollectionsKt.distinct(kotlin.collections.CollectionsKt.plus(entryClasses, StudioWidgetManager.widgetClasses));
        ArrayList<Class<?>> placed = new ArrayList<>();
        for (Object item : allProviders) {
            Class<?> clazz = (Class<?>) item;
            // Inside the cache window, only classes named in the cache are rendered; a newly
            // placed widget of another class waits until the next full scan.
            if (!needsRescan && !(cachedNames == null ? kotlin.collections.SetsKt.emptySet() : cachedNames).contains(clazz.getName())) continue;
            placed.add(clazz);
        }
        ArrayList<Class<?>> active = new ArrayList<>();
        // Classes with no placed widgets drop out, so the saved set holds only classes that still
        // have widgets.
        for (Class<?> clazz : placed) { if (refreshProviderWidgets(context, manager, clazz, scope)) active.add(clazz); }
        ArrayList<String> activeNames = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(active, 10));
        for (Class<?> clazz : active) activeNames.add(clazz.getName());
        Set<String> newNames = kotlin.collections.CollectionsKt.toSet(activeNames);
        SharedPreferences.Editor editor = prefs.edit().putStringSet("names", newNames);
        // scanned_at moves only on a full scan, so cached runs do not extend the window. The names
        // are rewritten every time, so a class whose widgets were removed drops out even between
        // full scans.
        if (needsRescan) editor.putLong("scanned_at", now);
        editor.apply();
    }
}
