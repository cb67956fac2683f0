/*
 * Keeps the music widget refresh going only while music plays and the screen is interactive. All
 * state changes happen on the handler shared with MusicWidgetUpdater, and reset and update repost
 * themselves when called from another thread. update posts one MusicWidgetUpdater.scheduleRefresh
 * per cycle, guarded by scheduled, and resets when playback or the screen stops. It keeps a screen
 * on/off receiver registered while music plays and drops it once nothing is playing.
 */
package app.widget3

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.os.PowerManager
import com.cyvinix.one4widgets.studio.StudioWidgetManager
import java.util.concurrent.atomic.AtomicBoolean

object ScreenStateMonitor {

    @JvmField
    val handler = MusicWidgetUpdater.handler

    @Volatile var screenReceiver: ScreenEventReceiver? = null
    /**
     * Set when a refresh has been posted and cleared only by reset, so repeated update calls
     * during playback post nothing more.
     */
    @Volatile var scheduled = false

    var pendingRunnable: Runnable? = null
    /**
     * Coalesces off-thread update calls: while one post is queued, further calls return without
     * posting again.
     */
    val postPending = AtomicBoolean(false)

    var lastTimestamp = -1L
    /**
     * reset restores -1 and -2 to these two fields.
     */
    var lastStatus    = -2

    @JvmStatic
    fun reset(context: Context) {
        if (Looper.myLooper() != handler.looper) {
            handler.post { reset(context) }
            return
        }
        scheduled  = false
        lastTimestamp = -1L
        lastStatus    = -2
        pendingRunnable?.let { handler.removeCallbacks(it) }
        pendingRunnable = null
    }

    @JvmStatic
    fun update(context: Context) {
        val appCtx = context.applicationContext
        if (Looper.myLooper() != handler.looper) {
            if (postPending.compareAndSet(false, true)) {
                handler.post {
                    postPending.set(false)
                    update(appCtx)
                }
            }
            return
        }

        // Example: is_playing is true and a music widget is bound, but the screen is off; this
        // gives false, so the cycle is reset while the receiver stays registered.
        val playing = isMusicPlaying(appCtx) &&
            (appCtx.getSystemService(Context.POWER_SERVICE) as PowerManager).isInteractive

        if (!playing) {
            reset(appCtx)
            if (!isMusicPlaying(appCtx)) {
                // Nothing playing at all — tear down the receiver too.
                screenReceiver?.let { receiver ->
                    screenReceiver = null
                    try { appCtx.applicationContext.unregisterReceiver(receiver) } catch (_: Exception) { }
                }
            } else {
                // Music is playing but screen is off — keep receiver alive so we can resume on screen-on.
                registerScreenReceiver(appCtx)
            }
            return
        }

        registerScreenReceiver(appCtx)

        if (!scheduled) {
            scheduled = true
            pendingRunnable = Runnable {
                MusicWidgetUpdater.scheduleRefresh(appCtx)
            }.also { handler.post(it) }
        }
    }

    fun isMusicPlaying(context: Context): Boolean {
        val isPlaying = context.getSharedPreferences("music_data", Context.MODE_PRIVATE).getBoolean("is_playing", false)
        if (!isPlaying) return false
        // is_playing alone is not enough; there must also be a music widget binding or a studio
        // widget that depends on "music".
        return MusicWidgetUpdater.loadWidgetBindings(context).isNotEmpty() || 
               StudioWidgetManager.hasDependency(context, "music")
    }

    fun registerScreenReceiver(context: Context) {
        // Only one receiver is kept. screenReceiver is set only after registration succeeds, so a
        // failed registration is tried again on the next call.
        if (screenReceiver != null) return
        val appCtx = context.applicationContext
        val receiver = ScreenEventReceiver(appCtx, 1)
        try {
            val filter = IntentFilter().apply {
                addAction(Intent.ACTION_SCREEN_ON)
                addAction(Intent.ACTION_SCREEN_OFF)
            }
            appCtx.registerReceiver(receiver, filter)
            screenReceiver = receiver
        } catch (_: Exception) { }
    }
}
