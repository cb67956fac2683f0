/*
 * Handles broadcasts for three jobs chosen by mode. Mode 0 drives a minute ticker from time,
 * screen, dream and battery events. Mode 1 forwards screen on and off to ScreenStateMonitor, and
 * any other mode reacts to music volume changes. Slower work runs on an executor after goAsync,
 * with a ReceiverFinisher wrapping the pending result. All system services and calls use the
 * stored context, not the one passed to onReceive.
 */
package app.widget3

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.BatteryManager
import android.os.PowerManager
import android.util.Log

class ScreenEventReceiver(
    private val context: Context,
    private val mode: Int
) : BroadcastReceiver() {
    override fun onReceive(ctx: Context, intent: Intent) {
        when (mode) {
            0 -> {
                val action = intent.action
                if (
                    action != Intent.ACTION_TIME_TICK &&
                    action != Intent.ACTION_SCREEN_ON &&
                    action != Intent.ACTION_USER_PRESENT &&
                    action != Intent.ACTION_DREAMING_STOPPED &&
                    action != Intent.ACTION_BATTERY_CHANGED &&
                    action != Intent.ACTION_SCREEN_OFF
                ) {
                    return
                }

                // Battery broadcasts only count when level, scale, status or plug state changed.
                var batteryChanged = false
                if (action == Intent.ACTION_BATTERY_CHANGED) {
                    val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
                    val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
                    val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
                    val plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)
                    val state = "$level:$scale:$status:$plugged"
                    // The last battery state is kept in MinuteTicker.lastLabel, so only the first
                    // broadcast with a new state counts; for example level 80, scale 100, status
                    // 2, plugged 1 gives "80:100:2:1".
                    batteryChanged = MinuteTicker.lastLabel != state
                    MinuteTicker.lastLabel = state
                }

                val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
                val screenOn = powerManager.isInteractive
                val shouldRefresh = MinuteTicker.enabledCache.values.any { it }

                // True when some descriptor is not enabled yet its provider class is marked true
                // in enabledCache; only then do minute ticks trigger work.
                val hasDetailedTimeWidget = MinuteTicker.widgetDescriptorList.any {
                    !it.enabled && MinuteTicker.enabledCache[it.providerClass.name] == true
                }

                // With no true entry in enabledCache every event is ignored. Otherwise screen off
                // only rearms the alarm. Battery changes need the screen on and a new state, time
                // ticks need the screen on and such a widget, and screen on, user present and
                // dream stop tick.
                val decision = when {
                    !shouldRefresh -> TickDecision.IGNORE
                    action == Intent.ACTION_BATTERY_CHANGED ->
                        if (screenOn && batteryChanged) TickDecision.LIVE_STATE else TickDecision.IGNORE
                    action == Intent.ACTION_SCREEN_OFF -> TickDecision.REARM
                    action == Intent.ACTION_TIME_TICK ->
                        if (screenOn && hasDetailedTimeWidget) TickDecision.TICK else TickDecision.IGNORE
                    action == Intent.ACTION_SCREEN_ON ||
                        action == Intent.ACTION_USER_PRESENT ||
                        action == Intent.ACTION_DREAMING_STOPPED -> TickDecision.TICK
                    else -> TickDecision.IGNORE
                }

                if (decision == TickDecision.IGNORE) {
                    return
                }
                if (decision == TickDecision.REARM) {
                    MinuteTicker.armAlarmSafely(context)
                    return
                }

                // Both TICK and LIVE_STATE rearm the alarm before the background work is queued.
                MinuteTicker.armAlarmSafely(context)

                val pendingResult = this.goAsync()
                val receiver = ReceiverFinisher(pendingResult, null, 6)

                try {
                    MinuteTicker.executor.execute(
                        BackgroundTask(
                            powerManager,
                            decision,
                            context,
                            action,
                            receiver,
                            0
                        )
                    )
                } catch (t: RuntimeException) {
                    // If the executor rejects the task, the finisher is counted down here, since
                    // no background work was queued.
                    receiver.countDown()
                    Log.w("MinuteTicker", "Could not queue awake fallback for $action", t)
                }
            }
            1 -> {
                when (intent.action) {
                    Intent.ACTION_SCREEN_OFF -> ScreenStateMonitor.reset(context)
                    Intent.ACTION_SCREEN_ON -> ScreenStateMonitor.update(context)
                }
            }
            else -> {
                // compareAndSet lets only one volume refresh be queued while the flag stays set;
                // the flag is cleared again below if queuing fails.
                if (intent.action == "android.media.VOLUME_CHANGED_ACTION" &&
                    intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", -1) == AudioManager.STREAM_MUSIC &&
                    VolumeUtils.volumeKeysEnabled.compareAndSet(false, true)) {
                    val receiver = this.goAsync()
                    val finisher = ReceiverFinisher(receiver, null, 6)
                    try {
                        VolumeUtils.executor.execute(WidgetRefreshTask(context, finisher, 0))
                    } catch (t: RuntimeException) {
                        VolumeUtils.volumeKeysEnabled.set(false)
                        finisher.countDown()
                        Log.w("VolumeControls", "Could not queue volume refresh", t)
                    }
                }
            }
        }
    }
}
