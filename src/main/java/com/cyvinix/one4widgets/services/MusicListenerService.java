/*
 * Tracks the device's media sessions and mirrors the chosen one into shared preferences for the
 * widgets. The system's lifecycle and notification hooks post tasks onto a private handler thread.
 * The per-session controller callbacks are delivered on that same thread. syncControllers keeps
 * exactly one callback per live session token and asks WidgetHelper to pick the best controller.
 * It then stores title, artist, play state, extrapolated position and album art, and schedules a
 * widget refresh; when no controller qualifies, clearState wipes the stored track instead. The
 * callback map, active controller and last session key carry state from one call to the next.
 */
package com.cyvinix.one4widgets.services;

import app.widget.ui.PreferenceListener;

import U6.LazyValueFactory;

import session.ServiceTask;
import session.SessionsChangedListener;
import session.TransportNotificationTask;
import session.ControllerCallback;

import app.widget3.MediaSelection;
import app.widget3.BitmapLoadTask;
import app.widget3.AlbumArtCache;
import app.widget3.ScreenStateMonitor;
import app.widget3.MusicTrack;
import app.widget3.MusicWidgetUpdater;
import app.widget3.WidgetHelper;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.cyvinix.one4widgets.data.LyricsRepository;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;

public final class MusicListenerService extends NotificationListenerService {

    /**
     * Dedicated looper thread: every task posted by the hooks below, and every registered
     * controller callback, runs here rather than on the main thread.
     */
    public final HandlerThread handlerThread;

    public final Handler handler;

    public final ServiceTask sessionRefresher;

    /**
     * Registered on the music_source preferences in onCreate and removed in onDestroy; the same
     * instance must be used for both calls or unregistering has no effect.
     */
    public final PreferenceListener sourceListener;

    public final SessionsChangedListener controllerCallback;

    /**
     * Maps each tracked MediaController to the MediaController.Callback registered on it; entries
     * are matched by session token, so a new controller object for an already tracked session does
     * not get a second callback.
     */
    public final LinkedHashMap controllerCallbacks;
    public boolean pendingRefresh;
    /**
     * Package, session token, title, artist and album of the last published track, joined with
     * "|"; a change forces album art to be invalidated and reloaded.
     */
    public String lastSessionKey;
    public MediaSessionManager sessionManager;
    public static final int defaultFlags = 0;

    /**
     * Controller chosen by the last successful selection, or null after clearState; its token is
     * passed back into the next selection.
     */
    public MediaController activeController;
    public boolean connected;

    public MusicListenerService() {
        // The thread must be started before the Handler is built, because HandlerThread.getLooper
        // returns null for a thread that is not alive.
        HandlerThread thread = new HandlerThread("music-sessions");
        thread.start();
        this.handlerThread = thread;
        this.handler = new Handler(this.handlerThread.getLooper());
        this.sessionRefresher = new ServiceTask(this, 1);
        this.sourceListener = new PreferenceListener(this, 1);
        this.controllerCallback = new SessionsChangedListener(this);
        this.controllerCallbacks = new LinkedHashMap();
    }

    public final void clearState() {
        // Zeroes position, duration and speed while still stamping both wall-clock and
        // elapsed-realtime times, clears lyrics, and publishes an empty, not-playing track with a
        // widget refresh.
        this.activeController = null;
        WidgetHelper.sessionToken = null;
        this.lastSessionKey = null;
        AlbumArtCache.invalidateArt(this);
        getSharedPreferences("music_data", 0).edit()
                .putLong("pos_ms", 0L)
                .putLong("dur_ms", 0L)
                .putLong("pos_at", System.currentTimeMillis())
                .putLong("pos_elapsed_at", SystemClock.elapsedRealtime())
                .putFloat("pos_speed", 0.0f).apply();
        LyricsRepository.INSTANCE.clear(this);
        broadcastUpdate(null, null, false, true);
    }

    public final void broadcastUpdate(String title, String artist, boolean playing, boolean refreshWidgets) {
        // A null title or artist becomes an empty string in the extras, and the music_data values
        // are read back from those extras, so the stored prefs match the intent; a widget refresh
        // is scheduled here only when refreshWidgets is true.
        Intent intent = new Intent("com.cyvinix.one4widgets.MUSIC_UPDATE");
        intent.setPackage(getPackageName());
        intent.putExtra("extra_title", title == null ? "" : title);
        intent.putExtra("extra_artist", artist == null ? "" : artist);
        intent.putExtra("extra_is_playing", playing);
        SharedPreferences.Editor editor = getSharedPreferences("music_data", 0).edit();
        String storedTitle = intent.getStringExtra("extra_title");
        String storedArtist = intent.getStringExtra("extra_artist");
        editor.putString("title", storedTitle == null ? "" : storedTitle)
                .putString("artist", storedArtist == null ? "" : storedArtist)
                .putBoolean("is_playing", intent.getBooleanExtra("extra_is_playing", false)).apply();
        ScreenStateMonitor.update(this);
        if (refreshWidgets) {
            MusicWidgetUpdater.scheduleRefresh(this);
        }
    }

    /**
     * A null list is replaced by an empty list before any comparison.
     */
    public final void syncControllers(List list, boolean z) {
        List musicControllers;
        // Stage one reconciles callbacks with the given list and stage two picks and publishes one
        // controller; z forces album art to be reloaded even when the track key is unchanged.
        if (list == null) {
            musicControllers = CollectionsKt.emptyList();
        } else {
            musicControllers = list;
        }
        LinkedHashMap controllerCallbacks = this.controllerCallbacks;

        // Retirer les callbacks des sessions qui ont disparu.
        ArrayList staleControllers = new ArrayList();
        // Stale controllers are collected first and removed in a second loop, because removing
        // from the map while iterating its keySet would throw ConcurrentModificationException.
        staleLoop:
        for (Object key : controllerCallbacks.keySet()) {
            MediaController controller = (MediaController) key;
            for (Object current : musicControllers) {
                if (java.util.Objects.equals(((MediaController) current).getSessionToken(), controller.getSessionToken())) {
                    continue staleLoop;
                }
            }
            staleControllers.add(controller);
        }
        for (Object stale : staleControllers) {
            MediaController controller = (MediaController) stale;
            // The entry is removed even if unregistering then throws; the error is dropped and
            // the loop continues.
            MediaController.Callback callback = (MediaController.Callback) controllerCallbacks.remove(controller);
            if (callback != null) {
                try {
                    controller.unregisterCallback(callback);
                } catch (Throwable e) {
                    ResultKt.createFailure(e);
                }
            }
        }

        // Enregistrer un callback sur chaque nouvelle session.
        newLoop:
        for (Object item : musicControllers) {
            MediaController controller = (MediaController) item;
            for (Object key : controllerCallbacks.keySet()) {
                if (java.util.Objects.equals(((MediaController) key).getSessionToken(), controller.getSessionToken())) {
                    continue newLoop;
                }
            }
            ControllerCallback callback = new ControllerCallback(this);
            // The entry is stored before registering, so a controller whose registerCallback
            // throws still counts as tracked and is skipped on later syncs while its token stays
            // in the list.
            controllerCallbacks.put(controller, callback);
            try {
                controller.registerCallback(callback, this.handler);
            } catch (Throwable e) {
                ResultKt.createFailure(e);
            }
        }

        WidgetHelper companion = WidgetHelper.INSTANCE;
        String musicPlayerPackage = WidgetHelper.getMusicPlayerPackage(this);
        MediaController previousController = this.activeController;
        MediaSession.Token sessionToken = previousController != null ? previousController.getSessionToken() : null;
        String string = getSharedPreferences("music_source", 0).getString("player", "");
        if (string == null) {
            string = "";
        }
        // The previous controller's token, the saved player preference (empty when unset) and the
        // playing_only flag all feed the selection; a null result means no session qualifies, so
        // all state is cleared.
        MediaSelection bestSelection = WidgetHelper.selectBestMediaController(companion, musicControllers, musicPlayerPackage, sessionToken, string, getSharedPreferences("music_source", 0).getBoolean("playing_only", false), 32);
        if (bestSelection == null) {
            clearState();
            return;
        }
        MediaController activeController = bestSelection.controller;
        this.activeController = activeController;
        WidgetHelper.sessionToken = activeController.getSessionToken();
        String packageName = activeController.getPackageName();
        // A null or empty package leaves the previously saved player_pkg as it was.
        if (packageName != null && packageName.length() != 0) {
            getSharedPreferences("music_data", 0).edit().putString("player_pkg", packageName).apply();
        }

        PlaybackState state = bestSelection.state;
        MusicTrack track = bestSelection.track;
        String title = track.title;
        String artist = track.artist;
        String album = track.album;
        long durationMs = track.durationMs;
        // 3 is PlaybackState.STATE_PLAYING; a missing state counts as not playing.
        boolean playing = state != null && state.getState() == 3;
        // Example: package p, token t, title A, artist B, album C give "p|t|A|B|C"; a position
        // change alone leaves the key equal, so art is invalidated only when the session or track
        // fields change.
        String sessionKey = activeController.getPackageName() + "|" + activeController.getSessionToken() + "|" + title + "|" + artist + "|" + album;
        boolean keyChanged = !java.util.Objects.equals(sessionKey, this.lastSessionKey);
        boolean needFullRefresh = keyChanged;
        if (keyChanged) {
            this.lastSessionKey = sessionKey;
            AlbumArtCache.invalidateArt(this);
        }
        // Speed stays 0 while paused; while playing, a zero, negative, NaN or infinite reported
        // speed is replaced by 1.0.
        float speed = 0.0f;
        if (playing) {
            float rawSpeed = state != null ? state.getPlaybackSpeed() : 1.0f;
            if (!Float.isInfinite(rawSpeed) && !Float.isNaN(rawSpeed) && rawSpeed > 0.0f) {
                speed = rawSpeed;
            } else {
                speed = 1.0f;
            }
        }
        long posAge = state != null ? state.getLastPositionUpdateTime() : 0L;
        // Time since the session last stamped its position in elapsed realtime; 0 when no stamp is
        // set, and never negative if the stamp is ahead of the clock.
        long sinceUpdateMs = (posAge > 0 ? Math.max(0L, SystemClock.elapsedRealtime() - posAge) : 0L);
        long basePos = (state != null ? state.getPosition() : 0L);
        if (basePos < 0) basePos = 0;
        // Example: position 60000 ms stamped 2000 ms ago at speed 1.5 gives 60000 + 3000 = 63000
        // ms; when paused the reported position is stored unchanged.
        long extrapolatedPosMs = basePos + (playing ? (long)(sinceUpdateMs * speed) : 0L);
        if (extrapolatedPosMs < 0) extrapolatedPosMs = 0;

        // Toujours mettre à jour les métadonnées et la position, même en pause.
        getSharedPreferences("music_data", 0).edit()
                .putLong("pos_ms", extrapolatedPosMs)
                .putLong("dur_ms", durationMs)
                .putLong("pos_at", System.currentTimeMillis())
                .putLong("pos_elapsed_at", SystemClock.elapsedRealtime())
                .putFloat("pos_speed", speed).apply();

        // refreshWidgets is false here because scheduleRefresh runs once at the end of this
        // method.
        broadcastUpdate(title, artist, playing, false);
        LyricsRepository.INSTANCE.load(this, title, artist, album, durationMs);

        // Art is fetched when the track key changed, when z asks for it, or when the cache holds
        // no art yet.
        boolean needsArt = needFullRefresh || z || !AlbumArtCache.hasArt(this);
        if (needsArt) {
            Context appCtx = getApplicationContext();
            LazyValueFactory cb = new LazyValueFactory(appCtx, 1);
            boolean artChanged = false;

            MediaMetadata md = bestSelection.metadata;
            if (md != null) {
                // Embedded bitmaps are tried in the order ALBUM_ART, ART, DISPLAY_ICON; only when
                // none exists are the matching URI keys tried in the same order.
                Bitmap artBitmap = md.getBitmap("android.media.metadata.ALBUM_ART");
                if (artBitmap == null) {
                    artBitmap = md.getBitmap("android.media.metadata.ART");
                }
                if (artBitmap == null) {
                    artBitmap = md.getBitmap("android.media.metadata.DISPLAY_ICON");
                }
                if (artBitmap != null) {
                    long ver;
                    // Each save or load takes a fresh version from the shared counter under
                    // AlbumArtCache.lock, so concurrent increments are not lost.
                    synchronized (AlbumArtCache.lock) {
                        ver = ++AlbumArtCache.version;
                    }
                    artChanged = AlbumArtCache.saveArt(this, artBitmap, ver);
                } else {
                    String url = md.getString("android.media.metadata.ALBUM_ART_URI");
                    if (url == null) {
                        url = md.getString("android.media.metadata.ART_URI");
                    }
                    if (url == null) {
                        url = md.getString("android.media.metadata.DISPLAY_ICON_URI");
                    }
                    if (url != null) {
                        Context ctx = getApplicationContext();
                        long ver;
                        synchronized (AlbumArtCache.lock) {
                            ver = ++AlbumArtCache.version;
                        }
                        // URI art loads on the cache's executor with the callback handed to the
                        // task; this method does not wait for it.
                        AlbumArtCache.executor.execute(new BitmapLoadTask(ver, ctx, url, cb));
                    }
                }
            }

            // For embedded art the callback runs here, and only when saveArt reports a change.
            if (artChanged) {
                cb.invoke();
            }
        }

        // Reached on every path that found a controller, whether or not the art changed.
        MusicWidgetUpdater.scheduleRefresh(this);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        SharedPreferences prefs = getSharedPreferences("music_source", 0);
        prefs.registerOnSharedPreferenceChangeListener(this.sourceListener);
        this.handler.post(new ServiceTask(this, 0));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SharedPreferences prefs = getSharedPreferences("music_source", 0);
        prefs.unregisterOnSharedPreferenceChangeListener(this.sourceListener);
        // The cleanup task runs asynchronously on the handler thread, so it may still be pending
        // when onDestroy returns.
        this.handler.post(new ServiceTask(this, 3));
    }

    @Override
    public final void onListenerDisconnected() {
        super.onListenerDisconnected();
        this.handler.post(new ServiceTask(this, 2));
    }

    @Override
    public final void onNotificationPosted(StatusBarNotification sbn) {
        Notification notification = sbn != null ? sbn.getNotification() : null;
        String category = notification != null ? notification.category : null;
        // Only transport-category notifications, the category media players use, are forwarded; a
        // null notification or category is ignored, and true marks a posted notification.
        if (java.util.Objects.equals(category, "transport")) {
            this.handler.post(new TransportNotificationTask(this, true));
        }
    }

    @Override
    public final void onNotificationRemoved(StatusBarNotification sbn) {
        Notification notification = sbn != null ? sbn.getNotification() : null;
        String category = notification != null ? notification.category : null;
        // Same filter as onNotificationPosted; false marks a removal.
        if (java.util.Objects.equals(category, "transport")) {
            this.handler.post(new TransportNotificationTask(this, false));
        }
    }
}
