/*
 * Runs music widget refreshes on one background HandlerThread and caches which music provider
 * classes have placed widgets. requestRefreshFor and scheduleRefresh post StartupTask jobs onto
 * that thread. loadWidgetBindings must itself run on that thread, so its reads and writes of the
 * static cache fields all happen on one thread. The cache maps each provider class to its widget
 * ids and is rebuilt at most once every 30 seconds.
 */
package app.widget3;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;

import app.tasks3.StartupTask;
import app.widget.ui.SelectionEvent;
import app.widget.ui.WidgetInfo;
import app.widget.ui.WidgetInfoRegistry;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class MusicWidgetUpdater {
    public static final Handler handler;
    public static final List<String> widgetNames;
    public static final AtomicBoolean scheduled;
    public static long lastLoadTime;
    public static Map<Class<?>, int[]> cachedWidgets;

    static {
        HandlerThread thread = new HandlerThread("music-widgets");
        thread.start();
        handler = new Handler(thread.getLooper());
        widgetNames = kotlin.collections.CollectionsKt.listOf(new String[]{"AlbumTintWidget", "BeatGridWidget", "CapsulePlayerWidget", "CassetteWidget", "CoverFrameWidget", "CoverGlassWidget", "IpodWidget", "MacMusicWidget", "MultiStackWidget", "MusicCardWidget", "MusicPillWidget", "MusicWheelWidget", "MusicWidget", "LyricsWidget", "LyricsMiniWidget", "LyricsPlayerWidget", "NowPlayingFullWidget", "NowPlayingMiniWidget", "NowPlayingWidget", "PaletteWidget", "SoundRingsWidget", "SpectrumWidget", "TrackBarWidget", "TrackPosterWidget", "TrackTicketWidget", "VinylWidget", "WaveformWidget", "RecordSleeveWidget", "RadioDialWidget", "CompactDiscWidget", "AuraPlayerWidget", "MusicColumnWidget", "MusicClockWidget", "InstantPrintWidget"});
        scheduled = new AtomicBoolean(false);
        lastLoadTime = Long.MIN_VALUE;
        cachedWidgets = kotlin.collections.MapsKt.emptyMap();
    }

    /**
     * Posts StartupTask kind 12 only when the simple name is in widgetNames or starts with
     * "Studio" (case-sensitive, since ignoreCase is false); for example "VinylWidget" and
     * "StudioClock" post, while "ClockWidget" does nothing.
     */
    public static void requestRefreshFor(Context context, String providerSimpleName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        if (widgetNames.contains(providerSimpleName) || kotlin.text.StringsKt.startsWith(providerSimpleName, "Studio", false)) {
            // The application context is queued rather than the caller's, so the pending task does
            // not keep an activity or service alive.
            Context appContext = context.getApplicationContext();
            handler.post(new StartupTask(appContext, 12));
        }
    }

    public static Map<Class<?>, int[]> loadWidgetBindings(Context context) {
        // Callers must already be on the music-widgets thread; any other thread gets
        // IllegalStateException.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(Looper.myLooper(), handler.getLooper())) {
            throw new IllegalStateException("Check failed.");
        }
        long nowMs = SystemClock.elapsedRealtime();
        long lastLoadTime = MusicWidgetUpdater.lastLoadTime;
        // bindings are reused for 30 seconds
        if (lastLoadTime != Long.MIN_VALUE && nowMs - lastLoadTime < 30000L) {
            // Long.MIN_VALUE means never loaded. Example: loaded at 100000 ms and called at 125000
            // ms gives 25000 < 30000, so the old map is returned; at 130000 ms the map is rebuilt.
            return MusicWidgetUpdater.cachedWidgets;
        }
        AppWidgetManager mgr = AppWidgetManager.getInstance(context);
        // Flattens every group's widget descriptors, takes each descriptor's provider class, and
        // removes duplicates so each class is queried once.
        Iterable groups = WidgetInfoRegistry.getProviderList();
        ArrayList descriptors = new ArrayList<>();
        for (SelectionEvent group : (Iterable<SelectionEvent>) groups) {
            kotlin.collections.CollectionsKt.addAll(descriptors, group.widgets);
        }
        ArrayList providerClasses = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(descriptors, 10));
        for (WidgetInfo info : (ArrayList<WidgetInfo>) descriptors) {
            providerClasses.add(info.providerClass);
        }
        Iterable distinctClasses = kotlin.collections.CollectionsKt.distinct(providerClasses);
        ArrayList musicClasses = new ArrayList<>();
        for (Object provider : distinctClasses) {
            // Music providers are picked by simple class name, so a renamed provider class drops
            // out unless widgetNames changes with it.
            if (widgetNames.contains(((Class) provider).getSimpleName())) {
                musicClasses.add(provider);
            }
        }
        ArrayList bindings = new ArrayList<>();
        for (Class provider : (ArrayList<Class>) musicClasses) {
            int[] ids;
            try {
                // If the manager throws, the ids cached for this class by the last load are
                // reused, or an empty array when there are none.
                ids = mgr.getAppWidgetIds(new ComponentName(context, provider));
            } catch (RuntimeException e) {
                // fall back to the last known ids
                ids = MusicWidgetUpdater.cachedWidgets.get(provider);
                if (ids == null) {
                    ids = new int[0];
                }
            }
            // Classes with no placed widgets are left out, so a missing key means no widgets.
            if (ids.length != 0) {
                bindings.add(new kotlin.Pair(provider, ids));
            }
        }
        // The cache and its timestamp are replaced together only here, so a failure earlier in the
        // method leaves the previous map and time in place.
        Map map = MusicWidgetUpdater.cachedWidgets = kotlin.collections.MapsKt.toMap(bindings);
        MusicWidgetUpdater.lastLoadTime = nowMs;
        return map;
    }

    public static void scheduleRefresh(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        Context appContext = context.getApplicationContext();
        // compareAndSet lets only the first caller post kind 11; later calls are dropped while
        // scheduled stays true.
        if (scheduled.compareAndSet(false, true)) {
            handler.post(new StartupTask(appContext, 11));
        }
    }
}
