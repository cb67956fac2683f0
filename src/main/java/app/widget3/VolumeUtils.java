/*
 * Shared state and helpers for the volume keys widget. watchVolume queues a one-off receiver
 * registration on a single background thread, guarded by refreshPending and cachedInstance.
 * hasVolumeKeysWidget reports whether any such widget is placed, and adjustVolume steps the music
 * stream. volumeKeysEnabled is shared with WidgetRefreshTask, which clears it before redrawing the
 * volume widgets.
 */
package app.widget3;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.media.AudioManager;

import com.cyvinix.one4widgets.widgets.VolumeKeysWidget;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public final class VolumeUtils {
    /**
     * compareAndSet lets only one caller queue a registration until the flag is cleared again.
     */
    public static final AtomicBoolean refreshPending = new AtomicBoolean(false);
    /**
     * Read without a lock in watchVolume. volatile makes a value written on another thread visible
     * to that check.
     */
    public static volatile ScreenEventReceiver cachedInstance = null;
    /**
     * A single worker thread runs queued tasks one at a time, in submission order.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor(new NamedThreadFactory(4));
    public static final AtomicBoolean volumeKeysEnabled = new AtomicBoolean(false);

    /**
     * Starts watching the media volume (StartupTask kind 15 registers the volume receiver) unless the
     * receiver is registered or its registration is already queued; kind 15 clears refreshPending.
     */
    public static void watchVolume(Context context) {
        if (cachedInstance == null && refreshPending.compareAndSet(false, true)) {
            // Passes the application context, so the queued task does not hold on to an Activity.
            executor.execute(new app.tasks3.StartupTask(context.getApplicationContext(), 15));
        }
    }

    public static final boolean hasVolumeKeysWidget(Context context) {
        try {
            int[] appWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, VolumeKeysWidget.class));
            // Returns false when no widget of this provider is placed. Any exception while
            // querying also yields false.
            return !(appWidgetIds.length == 0);
        } catch (Exception unused) {
            return false;
        }
    }

    public static void adjustVolume(Context context, int i, boolean z) {
        try {
            AudioManager audioManager = getAudioManager(context);
            if (audioManager != null) {
                // i is the adjustment direction, such as AudioManager.ADJUST_RAISE. Passing 1 for
                // z sets FLAG_SHOW_UI so the system volume panel appears. Failures are swallowed.
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, i, z ? 1 : 0);
            }
        } catch (Exception unused) {
        }
    }

    public static AudioManager getAudioManager(Context context) {
        // "audio" is Context.AUDIO_SERVICE. Anything that is not an AudioManager yields null, and
        // adjustVolume then does nothing.
        Object systemService = context.getSystemService("audio");
        if (systemService instanceof AudioManager) {
            return (AudioManager) systemService;
        }
        return null;
    }
}
