/*
 * Fetches SDK settings from a SettingsSource on a background coroutine scope, reads their
 * 'diagnostics' part and passes the result to a PurchasesState listener. Launched work goes
 * through fetchAndApply: fetchSettingsIfAllowed checks the throttle, loads and parses the
 * settings, then drops them if the source version moved on, and updateSettings applies what
 * remains. The applied version and settings are shared under lock, so an older version cannot
 * overwrite a newer one.
 */
package app.settings

import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.JsonElement
import android.util.Log
import kotlinx.serialization.builtins.nullable
import com.google.android.gms.internal.ads.Xp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.revenuecat.purchases.Purchases as StudioStyleDefaults
import purchases.InsetsPaddingListener
import com.revenuecat.purchases.LogLevel
import purchases.PurchasesState
import store.CalendarEvent
import store.SettingsCheck
import store.SettingsEntry
import store.SettingsMap
import store.SettingsSource
import store.SettingsThrottle
import store.WidgetDefaults

/**
 * Modifies the current state of the SDK based on the settings received from the server.
 */
class SettingsManager(
    internal val source: SettingsSource,
): WidgetDefaults {

    /**
     * SupervisorJob keeps one failed fetch from cancelling the other launched fetches, and
     * Dispatchers.IO keeps loading off the caller's thread.
     */
    internal val scope: CoroutineScope = CoroutineScope(
        SupervisorJob() + Dispatchers.IO,
    )

    internal val throttle: SettingsThrottle = SettingsThrottle()

    private val lock = Any()

    // Version and settings that were applied last; guarded by lock.
    private var cachedEntry: Pair<Int, SettingsResult>? = null

    /**
     * Marked volatile because IO coroutines read it; while it is null, fetched settings are
     * dropped and never cached.
     */
    @Volatile
    internal var listener: PurchasesState? = null

    override fun scheduleRefresh(version: Int) {
        scope.launch { fetchAndApply(version) }
    }

    override fun recordRequest(version: Int) = throttle.record(version)

    /**
     * Update the SDK settings to new ones received from the server.
     *
     * Settings older than the cached version are ignored; the listener is only told when the settings changed.
     */
    fun updateSettings(version: Int, settings: SettingsResult, state: PurchasesState) {
        // Only the decision is made under the lock; logging and the handler call run after the
        // lock is released.
        var changed = false
        synchronized(lock) {
            val previous = cachedEntry
            // Example: with version 5 cached, version 4 is ignored, while 5 or 6 replaces the
            // entry, so a re-fetch at the same version still updates it.
            if (previous == null || version >= previous.first) {
                cachedEntry = Pair(version, settings)
                // On the first update previous is null, so any settings count as changed; equal
                // settings at a newer version update the cache silently.
                if (previous?.second != settings) {
                    changed = true
                }
            }
        }
        if (!changed) {
            return
        }
        // Logs only when the configured level is DEBUG or more verbose.
        if (StudioStyleDefaults.logLevel.compareTo(LogLevel.DEBUG) <=
            0) {
            Log.d(
                Xp.m(
                    LogLevel.DEBUG,
                    StringBuilder("[Purchases] - "),
                ),
                "SDK settings changed: $settings.",
            )
        }
        // Receives null when the settings carry no diagnostics config.
        state.diagnosticsHandler?.a(
            settings.diagnostics?.enabled,
        )
    }


    fun scheduleApply(version: Int) {
        scope.launch { fetchAndApply(version) }
    }

    suspend fun fetchSettingsIfAllowed(version: Int): SettingsResult? {
        // A version the throttle already reports as handled skips the load entirely.
        if (throttle.isHandled(version)) return null
        // The check runs in the source's context; a false result skips loading and returns null.
        if (withContext(
            source.context, SettingsCheck(source)
        ) as Boolean) {
            val settings = source.load(
                CalendarEvent.SdkSettings,
            ) as SettingsMap?
            val result = parseDiagnostics(
                    settings?.get("default") as SettingsEntry?
            )
            // Keep the result only while its version is still the current one.
            if (source.version.get() == version && throttle.complete(version, result) ) {
                return result
            }
        }
        return null
    }

    suspend fun fetchAndApply(version: Int) {
        fetchSettingsIfAllowed(version)?.let { settings ->
            listener?.let { updateSettings(version, settings, it) }
        }
    }

    /** Parses the raw settings payload. A 'diagnostics' part that can't be parsed is ignored. */
    fun parseDiagnostics(entry: SettingsEntry?): SettingsResult {
        if (entry != null) {
            // An entry with no 'diagnostics' key yields SettingsResult(null), not DEFAULT.
            val diagnostics = entry.values["diagnostics"] as JsonElement? ?: return SettingsResult(null)
            return try {
                // The nullable serializer turns a JSON null into a null config; decoding errors
                // from kotlinx.serialization are IllegalArgumentException subclasses, so the catch
                // handles them.
                SettingsResult(
                    InsetsPaddingListener.json.decodeFromJsonElement(
                        DiagnosticsConfig.serializer().nullable,
                        diagnostics,
                    ) as DiagnosticsConfig?,
                )
            } catch (e: IllegalArgumentException) {
                Log.e(
                    "[Purchases] - ERROR",
                    "Ignoring the 'diagnostics' SDK setting: it could not be parsed.",
                    e,
                )
                SettingsResult(null)
            }
        }
        // A missing 'default' entry falls back to DEFAULT.
        return SettingsResult.DEFAULT
    }
}
