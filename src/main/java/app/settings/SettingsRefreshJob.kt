/*
 * Refreshes settings without the throttle or version check of fetchSettingsIfAllowed, loading
 * through FetchSettings in the source's context.
 */
package app.settings

import kotlinx.coroutines.withContext
import store.CalendarEvent
import store.FetchSettings
import store.SettingsEntry
import store.SettingsMap

// Reloads the SDK settings and hands them to the current listener.
internal suspend fun SettingsManager.refreshSettingsJob() {
    // Read before loading, so updateSettings discards this result if a newer version was applied
    // meanwhile.
    val savedVersion = source.version.get()
    val savedManager = (this)
    val settings = parseDiagnostics(
        (withContext(
            savedManager.source.context, FetchSettings(
                savedManager.source,
                CalendarEvent.SdkSettings,
            )
        ) as SettingsMap?)?.get("default") as SettingsEntry?
    )
    savedManager.listener?.let { savedManager.updateSettings(savedVersion, settings, it) }
}
