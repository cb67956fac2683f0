package app.widget3

import android.content.Context
import com.cyvinix.one4widgets.services.WeatherUpdateWorker

class WeatherLocationJob(
    private val context: Context,
    private val revision: Long,
    private val callback: ((Boolean) -> Unit)?,
) {
    /**
     * The fix is saved only if the revision still matches. Updates are scheduled only then. The
     * callback gets false on no fix or a rejected save.
     */
    suspend fun invoke() {
        val location = LocationHelper.getCurrentLocation(context, 25_000L)
        val updated = location?.let {
            WeatherUtils.saveLocationIfRevision(
                context,
                revision,
                it.latitude,
                it.longitude,
            )
        } ?: false
        if (updated && location != null) {
            WeatherUpdateWorker.schedulePeriodicUpdate(context)
            WeatherUpdateWorker.enqueueImmediateUpdate(context, focusOwner = true, coordinates = location)
        }
        callback?.invoke(updated)
    }
}
