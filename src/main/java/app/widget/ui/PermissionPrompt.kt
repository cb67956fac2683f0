/*
 * Reads the stored what's-new version off the main thread, then, only while the activity is
 * resumed and its root view exists, shows at most one of two dialogs. The first asks for exact
 * alarm access on Android 12 and newer, once permission setup is complete and the what's-new check
 * passes. The second explains OEM auto-start settings when the device matches a profile and a
 * clock widget is active. Both dialogs need the root attached and the window focused, and each
 * records itself in the "widget_reliability" preferences before it is shown.
 */
package app.widget.ui

import android.content.Context
import android.os.Build
import android.view.View
import androidx.core.content.edit
import androidx.lifecycle.Lifecycle
import app.widget3.AutoStartLauncher
import app.widget3.MinuteTicker
import app.widget3.PermissionSetupUtils
import app.widget3.WidgetUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.cyvinix.one4widgets.MainActivity
import com.cyvinix.one4widgets.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** True once the what's-new sheet of this version has been shown (MainActivityTask kind 4). */
private fun isSplashDismissed(context: Context): Boolean =
    context.getSharedPreferences("whats_new_state", Context.MODE_PRIVATE).getInt("last_shown_version", 0) >= 157

suspend fun PermissionPrompt(activity: MainActivity) {
    val splashShown = withContext(Dispatchers.IO) { isSplashDismissed(activity) }
    // Checked after the IO suspension, because the activity may have been paused while the
    // preference was being read.
    if (!activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return
    val root = activity.findViewById<View>(R.id.root) ?: return

    // Exact alarm access prompt, only on Android 12 and newer.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !activity.isFinishing) {
        if (!PermissionSetupUtils.needsPermissionSetup(activity) && splashShown) {
            // If no AlarmManager is returned, this counts as allowed, so no exact alarm dialog is
            // shown.
            val canExact = Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
                    (activity.getSystemService(Context.ALARM_SERVICE) as? android.app.AlarmManager)
                        ?.canScheduleExactAlarms() ?: true
            if (!canExact &&
                root.isAttachedToWindow &&
                activity.hasWindowFocus()
            ) {
                val prefs = activity.getSharedPreferences("widget_reliability", Context.MODE_PRIVATE)
                val last = prefs.getLong("last_exact_alarm_dialog_v2", 0L)
                // With the default last of 0, now minus last is far above 2,592,000,000 ms (30
                // days), so the dialog shows on its first eligible run.
                val now = System.currentTimeMillis()
                // Show at most once every 30 days
                if (now - last >= 30 * 24 * 60 * 60 * 1000L) {
                    // The time is stored before the dialog appears, so cancelling it still starts
                    // the 30-day wait.
                    prefs.edit { putLong("last_exact_alarm_dialog_v2", now) }
                    MaterialAlertDialogBuilder(activity).apply {
                        setTitle(R.string.perm_alarms_title)
                        setMessage(R.string.perm_alarms_reason)
                        setPositiveButton(R.string.perm_open_settings) { _, _ ->
                            WidgetUtils.openExactAlarmSettings(activity)
                        }
                        setNegativeButton(android.R.string.cancel, null)
                    }.show()
                    // Returning here stops the OEM dialog from opening on top of this one in the
                    // same call.
                    return
                }
            }
        }
    }

    // OEM auto-start explanation, shown only once.
    val oemProfile = AutoStartLauncher.findProfileForDevice()
    if (oemProfile != null) {
        if (!activity.isFinishing && !PermissionSetupUtils.needsPermissionSetup(activity)) {
            val hasClock = MinuteTicker.hasActiveClockWidget(activity)
            if (hasClock &&
                root.isAttachedToWindow &&
                activity.hasWindowFocus()
            ) {
                val prefs = activity.getSharedPreferences("widget_reliability", Context.MODE_PRIVATE)
                if (!prefs.getBoolean("oem_autostart_explained", false)) {
                    // The flag is set before showing, so the explanation appears only once, even
                    // if the user cancels it.
                    prefs.edit { putBoolean("oem_autostart_explained", true) }
                    MaterialAlertDialogBuilder(activity).apply {
                        setTitle(R.string.health_oem_title)
                        setMessage(activity.getString(R.string.perm_oem_reason, oemProfile.title))
                        setPositiveButton(R.string.perm_open_settings) { _, _ ->
                            AutoStartLauncher.launchAutoStartSettings(activity)
                        }
                        setNegativeButton(android.R.string.cancel, null)
                    }.show()
                }
            }
        }
    }
}
