/*
 * Refreshes weather data on the IO dispatcher only when the component types include "weather".
 * Only a true result enqueues an immediate weather widget update, passing flag value 4.
 */
package com.cyvinix.one4widgets.studio

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import widget.weather.WeatherWidgetRefresher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WeatherRefreshJob(
    private val componentTypes: Set<String>,
    private val context: Context,
) {
    suspend fun run() {
        if (!componentTypes.any { it == "weather" }) return
        val refreshed = withContext(Dispatchers.IO, WeatherProviderCoroutine(context, null) as suspend CoroutineScope.() -> Boolean)
        if (refreshed) {
            WeatherWidgetRefresher.enqueueImmediateUpdateFromFlags(
                context,
                4,
            )
        }
    }
}
