/*
 * Shows the Health Connect status on the config screen. It checks availability on the IO
 * dispatcher, then either hides the status block when Health Connect is unavailable or fills its
 * title and accent-coloured subtitle with text chosen by the availability value.
 */
package app.widget.ui

import android.content.Context
import android.view.View
import android.widget.TextView
import app.widget3.HealthAvailability
import app.widget3.HealthConnectCheck
import app.widget3.WidgetTheme
import com.cyvinix.one4widgets.R
import com.cyvinix.one4widgets.WidgetConfigActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HealthStatusUpdater(
    private val context: Context,
    private val activity: WidgetConfigActivity,
    private val container: View,
    private val titleView: TextView,
    private val subtitleView: TextView,
) {
    suspend fun update() {
        val availability = withContext(Dispatchers.IO) { HealthConnectCheck(context).invoke() }
        // The check can outlast the screen, so the views of a finishing or destroyed activity are
        // left untouched.
        if (activity.isFinishing || activity.isDestroyed) return

        if (availability == HealthAvailability.UNAVAILABLE) {
            container.visibility = View.GONE
            return
        }

        container.visibility = View.VISIBLE

        // Text is chosen by the enum's ordinal, so reordering the HealthAvailability constants
        // changes which strings appear; ordinal 0 and any ordinal above 3 fall through to the
        // connected texts.
        val titleRes = when (availability.ordinal) {
            1 -> R.string.cfg_health_install
            2 -> R.string.cfg_health_not_connected
            3 -> R.string.cfg_health_foreground_only
            else -> R.string.cfg_health_connected
        }
        titleView.setText(titleRes)

        val subtitleRes = when (availability.ordinal) {
            1 -> R.string.cfg_health_action_install
            2 -> R.string.cfg_health_action_connect
            3 -> R.string.cfg_health_action_allow
            else -> R.string.cfg_health_action_manage
        }
        subtitleView.setText(subtitleRes)
        subtitleView.setTextColor(WidgetTheme.getAccentColor(activity))
    }
}
