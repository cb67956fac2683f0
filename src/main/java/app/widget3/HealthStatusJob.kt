/*
 * Runs a foreground health sync. Only if that sync reports success does it record a "health"
 * update with RefreshPolicy and then run WidgetInitTask on the IO dispatcher.
 */
package app.widget3

import com.cyvinix.one4widgets.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HealthStatusJob(
    private val activity: MainActivity,
) {
    suspend fun invoke() {
        val synced = HealthDataSyncer.syncHealthData(
            context = activity,
            foreground = true,
        )
        if (synced) {
            RefreshPolicy.recordUpdate(activity, "health")
            withContext(Dispatchers.IO) {
                WidgetInitTask(activity, null).invoke(this, null)
            }
        }
    }
}
