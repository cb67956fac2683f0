/*
 * Shared base for the app's widget providers. onReceive takes the broadcast's pending result
 * through goAsync and posts a task with this provider, the application context and the intent to a
 * lazily built main handler. processWidgetIntent reports the class to the music updater, the
 * minute ticker and the refresh queue, marks placed ids and restores saved configuration. It then
 * works out which data families (weather, health, stocks, currency) the class needs from its name,
 * its registry category and its studio dependencies, and enqueues or schedules them. acquireScope
 * lets async work keep the pending result of the finisher set on the current thread open.
 * onRestored moves staged preferences and photo files from old widget ids to new ones.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget.ui.ActionCallback;
import app.widget.ui.SelectionEvent;
import app.widget.ui.WidgetInfo;
import app.widget.ui.WidgetInfoRegistry;

import app.widget3.ColumnLookup;
import app.widget3.LocationHelper;
import app.widget3.MinuteTicker;
import app.widget3.MusicWidgetUpdater;
import app.widget3.PrefsWriter;
import app.widget3.ReceiverFinisher;
import app.widget3.RefreshPolicy;
import app.widget3.RestoreEntry;
import app.widget3.TileConfig;
import app.widget3.WidgetElements;
import app.widget3.WidgetPrefs;
import app.widget3.WidgetPresence;
import app.widget3.WidgetRefresher2;
import app.widget3.WidgetScheduler;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import app.widget.render.ReceiverLooperFactory;
import app.widget.render.ReceiverTask;

import com.cyvinix.one4widgets.studio.StudioWidgetManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlin.collections.IntIterator;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

/**
 * Abstract: subclasses supply onUpdate, while onReceive and onAppWidgetOptionsChanged are final,
 * so every broadcast and every resize goes through the paths below.
 */
public abstract class BaseWidgetProvider extends AppWidgetProvider {

    /**
     * Finisher of the broadcast currently handled on this thread, read by
     * [acquireScope].
     */
    public static final ThreadLocal<ReceiverFinisher> scopeHolder = new ThreadLocal<ReceiverFinisher>();
    public static final ConcurrentHashMap.KeySetView pendingKeys;
    /**
     * Built on first getValue from the WIDGET_RECEIVER factory; getMainHandler is its reader here,
     * and onReceive posts every broadcast to it.
     */
    public static final Lazy mainHandler;
    public static final Lazy workerHandler;
    /**
     * Builds the names WidgetModeKt always treats as "fixed" (its lazyWidgetNames): the 1x1
     * widgets of the catalog plus the aspect-locked ones (WidgetCatalog kind 13).
     */
    public static final Function0 fixedWidgetNamesFactory = app.widget3.WidgetCatalog.KIND_ONE_BY_ONE_WIDGETS;

    static {
        ConcurrentHashMap.KeySetView keySet = ConcurrentHashMap.newKeySet();
        Intrinsics.checkNotNullExpressionValue(keySet, "newKeySet(...)");
        pendingKeys = keySet;
        mainHandler = LazyKt.lazy(ReceiverLooperFactory.WIDGET_RECEIVER);
        workerHandler = LazyKt.lazy(ReceiverLooperFactory.DRAWN_RECEIVER);
    }

    /**
     * Registers an extra hold on the finisher in scope so async work can
     * outlive onReceive. Returns a callback that releases the hold, or a
     * no-op callback when no finisher is in scope.
     */
    public static Function0 acquireScope() {
        ReceiverFinisher finisher = scopeHolder.get();
        if (finisher == null) {
            return ReceiverLooperFactory.NOOP;
        }
        // Each call adds one hold, so two acquireScope calls on the same thread need both returned
        // callbacks invoked before every hold is given back.
        finisher.pendingCount.incrementAndGet();
        return new ActionCallback(finisher, 1);
    }

    public Handler getMainHandler() {
        return (Handler) mainHandler.getValue();
    }

    /**
     * Does this provider's per-broadcast bookkeeping, then calls AppWidgetProvider.onReceive,
     * which dispatches to onUpdate, onDeleted, onEnabled, onDisabled, onRestored or
     * onAppWidgetOptionsChanged; the action checks below are independent, so one UPDATE broadcast
     * reaches all of them.
     */
    public void processWidgetIntent(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        // Ask for a refresh whenever this widget is updated, deleted or disabled.
        if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(intent.getAction())
            || AppWidgetManager.ACTION_APPWIDGET_DELETED.equals(intent.getAction())
            || AppWidgetManager.ACTION_APPWIDGET_DISABLED.equals(intent.getAction())) {
            // Keyed by the simple class name, while the refresh queue below gets the fully
            // qualified name.
            MusicWidgetUpdater.requestRefreshFor(context, getClass().getSimpleName());
        }

        // Tell the ticker whether this widget class is active.
        String action = intent.getAction();
        // A switch on a null String throws NullPointerException, so an intent without an action
        // skips the switch; the equals checks above already cope with null.
        if (action != null) {
            switch (action) {
                case AppWidgetManager.ACTION_APPWIDGET_UPDATE:
                    MinuteTicker.INSTANCE.onWidgetStateChanged(context, getClass(), true);
                    break;
                // DISABLED arrives when the last instance of this provider is removed, so the
                // class is reported inactive.
                case AppWidgetManager.ACTION_APPWIDGET_DISABLED:
                    MinuteTicker.INSTANCE.onWidgetStateChanged(context, getClass(), false);
                    break;
                default:
                    break;
            }
        }

        String refreshAction = intent.getAction();
        if (refreshAction != null) {
            switch (refreshAction) {
                case AppWidgetManager.ACTION_APPWIDGET_DISABLED:
                    WidgetRefresher2.enqueueRefresh(context, getClass().getName(), false);
                    break;
                case AppWidgetManager.ACTION_APPWIDGET_ENABLED:
                    WidgetRefresher2.enqueueRefresh(context, getClass().getName(), true);
                    break;
                case AppWidgetManager.ACTION_APPWIDGET_UPDATE: {
                    int[] ids = intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS);
                    // An UPDATE whose id array is missing or empty enqueues nothing; ids {} skips
                    // the call, ids {42} enqueues it with true.
                    if (ids != null && ids.length != 0) {
                        WidgetRefresher2.enqueueRefresh(context, getClass().getName(), true);
                    }
                    break;
                }
                default:
                    break;
            }
        }

        if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(intent.getAction())) {
            // Mark each widget as placed and restore its stored configuration
            // when its provider has restore enabled and does not know it yet.
            int[] widgetIds = intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS);
            if (widgetIds != null) {
                for (int widgetId : widgetIds) {
                    // Only non-negative ids are recorded; id 42 sets placed_42 in widget_config.
                    // apply() updates the in-memory prefs at once and disk later, so onUpdate,
                    // reached through super.onReceive at the end, already sees the flag.
                    if (widgetId >= 0) {
                        context.getSharedPreferences("widget_config", Context.MODE_PRIVATE)
                                .edit().putBoolean("placed_" + widgetId, true).apply();

                        String providerName;
                        // Any exception from the lookup, like a null info, leaves providerName
                        // null, which skips the restore step for this id.
                        try {
                            AppWidgetProviderInfo info = AppWidgetManager.getInstance(context).getAppWidgetInfo(widgetId);
                            if (info != null) {
                                ComponentName provider = info.provider;
                                providerName = provider != null ? provider.getClassName() : null;
                            } else {
                                providerName = null;
                            }
                        } catch (Exception e) {
                            providerName = null;
                        }
                        // Restores only when WidgetPrefs.isSet holds for the provider and its
                        // preset list lacks this id; the provider-wide pending entries and slots
                        // are cleared only after this id's config and slot colors are restored.
                        if (providerName != null && WidgetPrefs.isSet(context, providerName)
                                && !WidgetPrefs.getPresets(context, providerName).contains(widgetId)) {
                            WidgetPrefs.restoreConfig(widgetId, context, providerName);
                            TileConfig.restoreSlotColors(widgetId, context, providerName);
                            WidgetPrefs.clearPendingEntries(context, providerName);
                            TileConfig.clearPendingSlots(context, providerName);
                        }
                    }
                }
            }

            // Collect the data families this widget needs and start their refresh.
            String simpleName = getClass().getSimpleName();
            SelectionEvent matched = null;
            // The label lets the first match end both loops, so a class listed under more than one
            // category takes the first one in registry order.
            search:
            for (Object candidate : WidgetInfoRegistry.getProviderList()) {
                SelectionEvent info = (SelectionEvent) candidate;
                for (Object widget : info.widgets) {
                    if (((WidgetInfo) widget).providerClass.getSimpleName().equals(simpleName)) {
                        matched = info;
                        break search;
                    }
                }
            }
            String category = matched != null ? matched.key : null;
            String categoryFamily;
            // Only these four category keys add a family; any other key, or no registry match,
            // adds none.
            if (category != null) {
                switch (category) {
                    case "Health":
                        categoryFamily = "health";
                        break;
                    case "Stocks":
                        categoryFamily = "stocks";
                        break;
                    case "Weather":
                        categoryFamily = "weather";
                        break;
                    case "Currency":
                        categoryFamily = "currency";
                        break;
                    default:
                        categoryFamily = null;
                        break;
                }
            } else {
                categoryFamily = null;
            }

            Set families;
            // Fixed families per simple class name; a class not listed starts with the empty set
            // and can still gain families from the category and studio steps.
            switch (simpleName) {
                case "GlassComboWidget":
                case "BentoClockWidget":
                case "WideClockDateWidget":
                case "WeatherClockWidget":
                case "StandbyClockWidget":
                case "BentoBoardWidget":
                case "SplitClockWeatherWidget":
                case "PostcardWidget":
                    families = SetsKt.setOf("weather");
                    break;
                case "TodayTrioWidget":
                case "NowPanelWidget":
                    families = SetsKt.setOf("weather", "health");
                    break;
                case "PortfolioCardWidget":
                case "StockMiniWidget":
                case "StockTickerWidget":
                    families = SetsKt.setOf("stocks");
                    break;
                case "MoneyCardWidget":
                case "CurrencyWidget":
                    families = SetsKt.setOf("currency");
                    break;
                default:
                    families = EmptySet.INSTANCE;
                    break;
            }

            // Set union drops duplicates: TodayTrioWidget placed in category Health ends with
            // {weather, health}, not health twice.
            Set withPresence = SetsKt.plus(families,
                    (Iterable) (((Set) WidgetPresence.weatherWidgetClasses.getValue()).contains(simpleName)
                            ? SetsKt.setOf("weather") : EmptySet.INSTANCE));
            Set withCategory = SetsKt.plus(withPresence,
                    (Iterable) (categoryFamily != null ? CollectionsKt.listOf(categoryFamily) : EmptyList.INSTANCE));

            // Data sources declared by studio-built widgets.
            Iterable sources = (Iterable) StudioWidgetManager.INSTANCE.collectDependencies(context, simpleName);
            ArrayList<String> studioFamilies = new ArrayList<>();
            for (String source : (Iterable<String>) sources) {
                String family;
                // Studio source names match family names except stock, which maps to stocks; any
                // unknown source is dropped.
                switch (source) {
                    case "health":
                        family = "health";
                        break;
                    case "stock":
                        family = "stocks";
                        break;
                    case "currency":
                        family = "currency";
                        break;
                    case "weather":
                        family = "weather";
                        break;
                    default:
                        family = null;
                        break;
                }
                if (family != null) {
                    studioFamilies.add(family);
                }
            }
            Set allFamilies = SetsKt.plus(withCategory, studioFamilies);

            // Location is captured once per broadcast, before any family work is queued, however
            // many families there are.
            if (allFamilies.contains("weather")) {
                LocationHelper.INSTANCE.captureLocation(context, null);
            }
            for (String family : (Set<String>) allFamilies) {
                // The two checks are separate: a family not yet in ensuredFamilies is enqueued,
                // and one RefreshPolicy finds due is also scheduled, so a family can get both
                // calls in one pass.
                boolean ensured = WidgetScheduler.ensuredFamilies.contains(family);
                if (!ensured) {
                    WidgetScheduler.enqueueFamily(context, family);
                }
                if (RefreshPolicy.isDue(context, family)) {
                    WidgetScheduler.scheduleFamily(context, family);
                }
            }
        }
        // Runs last, so the placed flags, restored config and queued refreshes above are in place
        // before the platform dispatch reaches onUpdate and the other callbacks.
        super.onReceive(context, intent);
    }

    /**
     * Final, so a resize always re-renders through the subclass's onUpdate with a one-element
     * array holding only the resized id.
     */
    @Override
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId,
            Bundle newOptions) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        Intrinsics.checkNotNullParameter(newOptions, "newOptions");
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
        // Re-render at the new size
        onUpdate(context, appWidgetManager, new int[]{appWidgetId});
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appWidgetIds, "appWidgetIds");
        // Clear the stored data of every deleted widget.
        for (int widgetId : appWidgetIds) {
            WidgetPrefs.clearWidgetData(context, widgetId);
        }
        super.onDeleted(context, appWidgetIds);
    }

    /**
     * Hands the broadcast to the main handler under goAsync, so the work can
     * finish after onReceive returns.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");

        // goAsync has to be called inside onReceive; the finisher holds the resulting pending
        // result so it can be finished after the posted task has run.
        ReceiverFinisher finisher = new ReceiverFinisher(goAsync(), null, 6);
        // The application context outlives this onReceive call, unlike the receiver's context, so
        // the posted task gets that one.
        Context appCtx = context.getApplicationContext();
        if (!getMainHandler().post(new ReceiverTask(finisher, this, appCtx, intent, 0))) {
            // The handler did not accept the work: release the pending result.
            finisher.countDown();
        }
    }

    @Override
    public void onRestored(Context context, int[] oldWidgetIds, int[] newWidgetIds) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(oldWidgetIds, "oldWidgetIds");
        Intrinsics.checkNotNullParameter(newWidgetIds, "newWidgetIds");

        // Ids are paired by index, so this runs only when both arrays are non-empty and equally
        // long; otherwise nothing staged is moved and only the platform's onRestored runs.
        if (oldWidgetIds.length != 0 && oldWidgetIds.length == newWidgetIds.length) {
            // Build old→new id mapping
            IntRange indices = ArraysKt.getIndices(oldWidgetIds);
            // Capacity is floored at 16; old {5, 9} with new {21, 22} gives the map 5 to 21, 9 to
            // 22.
            int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(indices, 10));
            LinkedHashMap idMap = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
            IntIterator indexIterator = indices.iterator();
            while (indexIterator.hasNext()) {
                int index = indexIterator.nextInt();
                idMap.put(oldWidgetIds[index], newWidgetIds[index]);
            }

            // Staged keys are "prefsName|key"; re-map the widget ids in each key
            // with the pattern registered for its prefs file.
            SharedPreferences stagingPrefs = context.getSharedPreferences("widget_restore_staging", Context.MODE_PRIVATE);
            Map allStaged = stagingPrefs.getAll();
            Intrinsics.checkNotNullExpressionValue(allStaged, "getAll(...)");
            ArrayList<RestoreEntry> restored = new ArrayList<>();
            for (Map.Entry staged : (Set<Map.Entry>) allStaged.entrySet()) {
                String key = (String) staged.getKey();
                Object value = staged.getValue();
                // A key staged as P|K splits into prefs file P and key K; the first entry of
                // PrefsWriter.keyPatterns named P re-maps the ids inside K.
                String prefsName = StringsKt.substringBefore(key, '|', "");
                String rawKey = StringsKt.substringAfter(key, '|', "");
                ColumnLookup pattern = null;
                for (Object candidate : PrefsWriter.keyPatterns) {
                    if (Intrinsics.areEqual(((ColumnLookup) candidate).name, prefsName)) {
                        pattern = (ColumnLookup) candidate;
                        break;
                    }
                }
                RestoreEntry restoredEntry = null;
                // A missing pattern or a null from substitute leaves the staged key in place,
                // since only entries added to restored are removed from staging below.
                if (pattern != null) {
                    String newKey = pattern.substitute(rawKey, idMap);
                    if (newKey != null) {
                        restoredEntry = new RestoreEntry(key, prefsName, newKey, value);
                    }
                }
                if (restoredEntry != null) {
                    restored.add(restoredEntry);
                }
            }
            if (!restored.isEmpty()) {
                SharedPreferences.Editor editor = stagingPrefs.edit();
                // One editor per target prefs file, created on first use, so several keys for the
                // same file go out in one commit.
                HashMap<String, SharedPreferences.Editor> prefsEditors = new HashMap<>();
                for (RestoreEntry entry : restored) {
                    String prefsName = entry.prefsName;
                    SharedPreferences.Editor prefs = prefsEditors.get(prefsName);
                    if (prefs == null) {
                        prefs = context.getSharedPreferences(entry.prefsName, Context.MODE_PRIVATE).edit();
                        Intrinsics.checkNotNullExpressionValue(prefs, "edit(...)");
                        prefsEditors.put(prefsName, prefs);
                    }
                    PrefsWriter.writeToEditor(prefs, entry.newKey, entry.value);
                    editor.remove(entry.key);
                }
                // Target files are committed before the staged keys are removed, so a stop between
                // the two steps leaves the staged copies behind.
                for (SharedPreferences.Editor prefs : prefsEditors.values()) {
                    prefs.commit();
                }
                editor.commit();
                // Drop cached entries for the new ids.
                for (int newId : newWidgetIds) {
                    WidgetElements.stylesCache.remove(Integer.valueOf(newId));
                }
            }

            // Re-map photo files on disk
            File[] files = new File(context.getFilesDir(), "widget_photos_restore").listFiles();
            // listFiles gives null when the restore folder does not exist, so a restore without
            // photos skips this; names the pattern cannot re-map stay in that folder.
            if (files != null) {
                for (File file : files) {
                    String name = file.getName();
                    Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                    String newName = PrefsWriter.fileKeyPattern.substitute(name, idMap);
                    if (newName != null) {
                        // mkdirs runs for each moved file and does nothing once widget_photos
                        // exists.
                        File targetDir = new File(context.getFilesDir(), "widget_photos");
                        targetDir.mkdirs();
                        file.renameTo(new File(targetDir, newName));
                    }
                }
            }
        }

        super.onRestored(context, oldWidgetIds, newWidgetIds);
    }
}
