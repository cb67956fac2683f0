/*
 * Fetches a fix within 25 seconds and saves it only if saveLocationIfRevision accepts it for the
 * given revision. After a save it schedules periodic and immediate weather updates, then passes
 * whether the save happened to the callback.
 */
package app.widget3

import android.content.Context
import widget.weather.WeatherWidgetRefresher

class WeatherLocationJob(
    private val context: Context,
    private val revision: Long,
    private val callback: ((Boolean) -> Unit)?,
) {
    suspend fun invoke() {
        val location = LocationHelper.getCurrentLocation(context, 25_000L)
        val updated = location?.let {
            WeatherUtils.INSTANCE.saveLocationIfRevision(
                context,
                revision,
                it.latitude,
                it.longitude,
            )
        } ?: false
        // No fix or a refused save gives false, and no weather update is queued.
        if (updated && location != null) {
            WeatherWidgetRefresher.schedulePeriodicUpdate(context)
            WeatherWidgetRefresher.enqueueImmediateUpdate(context, true, location)
        }
        callback?.invoke(updated)
    }
}
