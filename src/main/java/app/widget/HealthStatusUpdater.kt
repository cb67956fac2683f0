/*
 * Shows the health sync permission state in a status view. When sync is allowed and an update is
 * required but background reading is not permitted, it replaces that state with a foreground-only
 * notice.
 */
package app.widget

import android.graphics.Color
import android.widget.TextView
import app.widget3.HealthDataSyncer
import com.cyvinix.one4widgets.R

class HealthStatusUpdater(private val host: SettingsFragment, private val statusView: TextView?) {
    suspend fun update() {
        val healthData = HealthDataSyncer
        val hasSync = healthData.hasSyncPermission(host.requireContext())
        
        host.setStatus(statusView, hasSync)
        // Without sync permission the other checks are skipped, and the plain status from
        // setStatus stays.
        if (!hasSync) return

        val needsUpdate = healthData.isUpdateRequired(host.requireContext())
        if (!needsUpdate) return
        
        val hasBackground = healthData.hasBackgroundReadPermission(host.requireContext())
        if (!hasBackground) {
            statusView?.setText(R.string.health_foreground_only)
            statusView?.setTextColor(Color.parseColor("#FFFFA726"))
        }
    }
}
