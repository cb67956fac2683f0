package app.widget.ui

import android.widget.Toast
import app.widget3.HealthDataSyncer
import app.widget3.RefreshPolicy
import com.cyvinix.one4widgets.HealthPermissionActivity
import com.cyvinix.one4widgets.R
import com.cyvinix.one4widgets.services.HealthUpdateWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HealthConnectSetup(private val activity: HealthPermissionActivity) {
    suspend fun setup() {
        // Without sync permission the screen closes quietly and nothing is scheduled.
        if (!HealthDataSyncer.hasSyncPermission(activity)) {
            activity.finish()
            return
        }
        val needsBackgroundSync = HealthDataSyncer.syncHealthData(activity, true)
        // The extra IO step runs only when syncHealthData returns true.
        if (needsBackgroundSync) {
            withContext(Dispatchers.IO) { HealthPermissionCoroutine(activity).execute() }
        }
        // The interval comes from the refresh policy under the "health" key.
        val interval = RefreshPolicy.interval(activity, "health")
        h3.y_2(
            HealthUpdateWorker::class.java,
            interval
        ).a().let { i3.q_2.e0(activity).d0("health_update", it as h3.z_2) }
        h3.s_2(HealthUpdateWorker::class.java)
            .a()
            .let { i3.q_2.e0(activity).y("health_update_immediate", 1, it as h3.t_2) }
        Toast.makeText(activity, activity.getString(R.string.health_connected), Toast.LENGTH_SHORT)
            .show()
        // The screen closes both on success and on missing permission.
        activity.finish()
    }
}
