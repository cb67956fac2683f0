/*
 * Holds the location permission checks and the device-location capture that feeds the weather
 * widgets. captureLocation gates a capture on auto mode, permission, the inProgress flag and a
 * two-minute throttle. It then calls updateWeatherFromLocation, which launches WeatherLocationJob;
 * that job asks getCurrentLocation for a fix through LocationRequestJob. finishRequest is the one
 * completion point LocationRequestJob uses on every path. refreshBackgroundLocation is a separate
 * suspend path for background refreshes, with its own 15-second wait.
 */
package app.widget3

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Handler
import androidx.core.content.ContextCompat
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object LocationHelper {
    /**
     * Set from the start of a capture until its update callback runs; a second capture arriving
     * meanwhile gets false at once.
     */
    val inProgress = AtomicBoolean(false)

    /**
     * 2 * 60,000 = 120,000 ms must pass between capture attempts.
     */
    private const val CAPTURE_MIN_MS  = 2 * 60_000L
    private const val CAPTURE_PREFS   = "location_capture"
    private const val CAPTURE_KEY     = "last_attempt"

    @JvmStatic
    fun hasLocationPermission(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

    @JvmStatic
    fun needsBackgroundPermission(context: Context): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
            hasLocationPermission(context) &&
            !hasBackgroundPermission(context)

    @JvmStatic
    fun hasBackgroundPermission(context: Context): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED

    /**
     * Auto mode means no location is stored yet; once one is stored, by hand or by capture,
     * captureLocation reports true without capturing.
     */
    @JvmStatic
    fun isAutoLocation(context: Context): Boolean = !WeatherUtils.hasLocation(context)

    /** True once a location is stored (from the phone or chosen by hand), so weather can show. */
    @JvmStatic
    fun isConfigured(context: Context): Boolean = WeatherUtils.hasLocation(context)

    suspend fun getCurrentLocation(context: Context, timeoutMillis: Long): Location? {
        if (!hasLocationPermission(context)) return null
        val manager = context.getSystemService(LocationManager::class.java) ?: return null
        // The request runs on the main thread, where LocationRequestJob delivers its listener
        // callbacks and its timeout.
        return withContext(Dispatchers.Main.immediate) {
            LocationRequestJob(manager, timeoutMillis).invoke()
        }
    }

    @Suppress("DEPRECATION")
    @JvmStatic
    fun captureLocation(context: Context, callback: ((Boolean) -> Unit)? = null) {
        val appCtx = context.applicationContext
        if (!isAutoLocation(appCtx)) { callback?.invoke(true); return }
        if (!hasLocationPermission(appCtx))   { callback?.invoke(false); return }
        if (!inProgress.compareAndSet(false, true)) { callback?.invoke(false); return }

        val prefs = appCtx.getSharedPreferences(CAPTURE_PREFS, Context.MODE_PRIVATE)
        val now   = System.currentTimeMillis()
        // Example: a last attempt at 1,000,000 ms and now at 1,090,000 ms give 90,000 < 120,000,
        // so the capture is skipped and inProgress is cleared again.
        if (now - prefs.getLong(CAPTURE_KEY, 0L) < CAPTURE_MIN_MS) {
            inProgress.set(false)
            callback?.invoke(false)
            return
        }
        // The attempt time is stored before the update starts, so a capture that finds no fix
        // still blocks the next one for two minutes.
        prefs.edit().putLong(CAPTURE_KEY, now).apply()

        updateWeatherFromLocation(appCtx) { updated ->
            inProgress.set(false)
            callback?.invoke(updated)
        }
    }

    @JvmStatic
    fun updateWeatherFromLocation(context: Context, callback: ((Boolean) -> Unit)?) {
        val appCtx   = context.applicationContext
        // This is the revision as it stood before the fix was awaited, and it is passed through to
        // saveLocationIfRevision.
        val revision = appCtx.getSharedPreferences("one4widgets_prefs", Context.MODE_PRIVATE)
            .getLong("manual_location_revision", 0L)
        // A new scope is made on each call, so nothing here cancels the job once it has launched.
        CoroutineScope(Dispatchers.Main.immediate).launch {
            WeatherLocationJob(appCtx, revision, callback).invoke()
        }
    }

    @JvmStatic
    fun finishRequest(
        completed: AtomicBoolean,
        mainHandler: Handler,
        timeoutTask: Runnable,
        listener: LocationListener,
        locationManager: LocationManager,
        continuation: CancellableContinuation<Location?>,
        result: Location?,
    ) {
        // Only the first caller among listener, timeout, failed start and cancellation gets past
        // this; later calls return without touching anything.
        if (!completed.compareAndSet(false, true)) return
        mainHandler.removeCallbacks(timeoutTask)
        runCatching { locationManager.removeUpdates(listener) }
        // A cancelled continuation is no longer active, so it is not resumed.
        if (continuation.isActive) continuation.resume(result)
    }

    // Background refresh: skipped when the location is set manually or background access is missing.
    suspend fun refreshBackgroundLocation(context: Context): Boolean {
        // This is read before the wait of up to 15 seconds, so saveLocationIfRevision gets the
        // revision as it stood when the refresh began.
        val revision = WeatherUtils.prefs(context).getLong("manual_location_revision", 0L)
        if (WeatherUtils.locationSource(context) == "manual" || !hasBackgroundPermission(context)) {
            return false
        }
        // Missing permission, no LocationManager and no fix within 15,000 ms all return false.
        val location = getCurrentLocation(context, 15_000L) ?: return false
        return WeatherUtils.INSTANCE.saveLocationIfRevision(context, revision, location.latitude, location.longitude)
    }

}
