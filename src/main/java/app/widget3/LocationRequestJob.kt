/*
 * Wraps one location request in a suspending call. It listens on the network and GPS providers on
 * the main looper and resumes with the first fresh fix. It resumes with null on timeout, when no
 * provider could start, or on cancellation. Each of these paths goes through
 * LocationHelper.finishRequest with the same completed flag, so the continuation is resumed at
 * most once and the timeout and listener are removed whichever path finishes first.
 */
package app.widget3

import android.annotation.SuppressLint
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.suspendCancellableCoroutine

class LocationRequestJob(
    private val locationManager: LocationManager,
    private val timeoutMillis: Long,
) {
    @Suppress("DEPRECATION")
    @SuppressLint("MissingPermission")
    suspend fun invoke(): Location? {
        // This uses the elapsed-realtime clock, the same clock as Location.elapsedRealtimeNanos,
        // so each fix can be compared with the start of the request.
        val startedAt = SystemClock.elapsedRealtimeNanos()
        val providers = listOf(LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER)
        return suspendCancellableCoroutine { continuation ->
            val mainHandler = Handler(Looper.getMainLooper())
            val completed = AtomicBoolean(false)
            // Both are lateinit because the listener and the timeout each pass the other to
            // finishRequest, so both must be assigned before either can run.
            lateinit var listener: LocationListener
            lateinit var timeoutTask: Runnable
            listener = LocationListener { location ->
                // A fix older than the request (a cached one) is skipped and listening goes on.
                if (location.elapsedRealtimeNanos < startedAt) return@LocationListener
                LocationHelper.finishRequest(
                    completed = completed,
                    mainHandler = mainHandler,
                    timeoutTask = timeoutTask,
                    listener = listener,
                    locationManager = locationManager,
                    continuation = continuation,
                    result = location,
                )
            }
            timeoutTask = Runnable {
                LocationHelper.finishRequest(
                    completed = completed,
                    mainHandler = mainHandler,
                    timeoutTask = timeoutTask,
                    listener = listener,
                    locationManager = locationManager,
                    continuation = continuation,
                    result = null,
                )
            }
            // map runs for both providers before any, so every enabled provider is registered; a
            // disabled provider or a request that throws counts as false. Example: network
            // disabled and GPS registering give [false, true], so started is true.
            val started = providers.map { provider ->
                runCatching {
                    if (!locationManager.isProviderEnabled(provider)) return@runCatching false
                    locationManager.requestLocationUpdates(provider, 0L, 0f, listener, Looper.getMainLooper())
                    true
                }.getOrDefault(false)
            }.any { it }
            if (started) {
                // The timeout is posted only once a provider listens. With the 25,000 ms from
                // WeatherLocationJob, the call returns null after about 25 seconds without a fresh
                // fix.
                mainHandler.postDelayed(timeoutTask, timeoutMillis)
            } else {
                LocationHelper.finishRequest(
                    completed = completed,
                    mainHandler = mainHandler,
                    timeoutTask = timeoutTask,
                    listener = listener,
                    locationManager = locationManager,
                    continuation = continuation,
                    result = null,
                )
            }
            // If the request already finished above, the completed flag makes this hook a no-op.
            continuation.invokeOnCancellation {
                LocationHelper.finishRequest(
                    completed = completed,
                    mainHandler = mainHandler,
                    timeoutTask = timeoutTask,
                    listener = listener,
                    locationManager = locationManager,
                    continuation = continuation,
                    result = null,
                )
            }
        }
    }
}
