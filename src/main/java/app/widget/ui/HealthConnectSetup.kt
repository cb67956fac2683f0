/*
 * Finishes the health connection flow for the permission screen. Without sync permission it just
 * closes. Otherwise it runs one sync and, if needed, a follow-up step on the IO dispatcher, then
 * schedules periodic and immediate HealthUpdateWorker runs, shows a confirmation toast and closes.
 * Both work requests are unique by name, so calling setup again reuses the same two WorkManager
 * slots instead of stacking jobs.
 */
package app.widget.ui

import android.widget.Toast
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import app.widget3.HealthDataSyncer
import app.widget3.RefreshPolicy
import com.cyvinix.one4widgets.HealthPermissionActivity
import com.cyvinix.one4widgets.R
import com.cyvinix.one4widgets.services.HealthUpdateWorker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

class HealthConnectSetup(private val activity: HealthPermissionActivity) {
    suspend fun setup() {
        if (!HealthDataSyncer.hasSyncPermission(activity)) {
            activity.finish()
            return
        }
        // A true result from the sync triggers the extra HealthPermissionCoroutine pass below;
        // false skips it.
        val needsBackgroundSync = HealthDataSyncer.syncHealthData(activity, true)
        if (needsBackgroundSync) {
            withContext(Dispatchers.IO, HealthPermissionCoroutine(activity, null) as suspend CoroutineScope.() -> Unit)
        }
        val interval = RefreshPolicy.interval(activity, "health")
        // UPDATE keeps one periodic job under this name and applies the current interval to it;
        // WorkManager raises intervals under 15 minutes to 15.
        PeriodicWorkRequest.Builder(
            HealthUpdateWorker::class.java,
            interval.toLong(), TimeUnit.MINUTES
        ).build().let { WorkManager.getInstance(activity).enqueueUniquePeriodicWork("health_update", ExistingPeriodicWorkPolicy.UPDATE, it) }
        // KEEP leaves an immediate run that is still pending or running in place rather than
        // queuing a second one.
        OneTimeWorkRequest.Builder(HealthUpdateWorker::class.java)
            .build()
            .let { WorkManager.getInstance(activity).enqueueUniqueWork("health_update_immediate", ExistingWorkPolicy.KEEP, it) }
        Toast.makeText(activity, activity.getString(R.string.health_connected), Toast.LENGTH_SHORT)
            .show()
        activity.finish()
    }
}
