/*
 * Applies one edited value to a copy of the data source, with kind choosing the field, and passes
 * the copy to the callback. Text edits that fail their check (name of 1 to 80 characters, a valid
 * key, a URL of at most 2000 characters, three-letter currency codes) are dropped without calling
 * back, so the caller keeps the old source. Any kind above 8 sets the enabled flag.
 */
package com.cyvinix.one4widgets.studio

import java.util.Locale

class SourceUpdateCallback(
    private val kind: Int,
    private val callback: (StudioSource) -> Unit,
    private val source: StudioSource
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> run {
                // The stale time never drops below the refresh interval.
                val seconds = (value as Number).toInt()
                // An interval of 30 with a stale time of 10 stores a stale time of 30, while a
                // stale time of 60 stays 60.
                callback(
                    source.copy(
                        intervalMinutes = seconds,
                        staleMinutes = maxOf(source.staleMinutes, seconds)
                    )
                )
            }
            1 -> run {
                val minutes = (value as Number).toInt()
                // The stale minutes are stored as given, with no check against the interval.
                callback(source.copy(staleMinutes = minutes))
            }
            2 -> run { callback(source.copy(requiresAuth = value as Boolean)) }
            3 -> run {
                val title = value as String
                if (title.length in 1..80) callback(source.copy(name = title))
            }
            4 -> run {
                val key = value as String
                if (SourceKeys.isValid(key)) callback(source.copy(key = key))
            }
            5 -> run {
                val next = value as SourceKind
                // A currency source starts with a single numeric rate field, and every other kind
                // gets one default field.
                val fields = if (next == SourceKind.CURRENCY) listOf(StudioSourceField("rate", "rate", "0", GlobalType.NUMBER)) else listOf(StudioSourceField())
                // Changing the kind also disables the source.
                callback(source.copy(kind = next, enabled = false, fields = fields))
            }
            6 -> run {
                val url = value as String
                if (url.length <= 2000) callback(source.copy(url = url))
            }
            7 -> run {
                // Uppercasing first lets lowercase input such as eur pass the pattern as EUR.
                val base = (value as String).uppercase(Locale.ROOT)
                if (base.matches(Regex("[A-Z]{3}"))) callback(source.copy(baseCurrency = base))
            }
            8 -> run {
                val quote = (value as String).uppercase(Locale.ROOT)
                if (quote.matches(Regex("[A-Z]{3}"))) callback(source.copy(quoteCurrency = quote))
            }
            else -> run { callback(source.copy(enabled = value as Boolean)) }
        }
    }
}
