package app.settings

import kotlinx.serialization.Serializable

/** The SDK settings the manager applies: only the 'diagnostics' part is read. */
data class SettingsResult(val diagnostics: DiagnosticsConfig?) {
    companion object {
        val DEFAULT = SettingsResult(DiagnosticsConfig(enabled = false))
    }
}

@Serializable
data class DiagnosticsConfig(val enabled: Boolean? = null)
