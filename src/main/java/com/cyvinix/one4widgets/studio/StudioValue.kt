/*
 * Turns a value into display text. A non-empty template wins. Otherwise expression, then binding,
 * then literal gives raw text, with fallback on a miss. A blank format returns raw. Else the
 * format is either a {value} substitution, "ordinal" for the day of month, or a SimpleDateFormat
 * pattern applied to a timestamp.
 */
package com.cyvinix.one4widgets.studio

import java.util.Calendar
import java.util.TimeZone

data class StudioValue(
    val literal: String = "",
    val binding: String = "",
    val format: String = "",
    val fallback: String = "\u2014",
    val expression: String = "",
    val showUnit: Boolean = true,
    val template: String = "",
) {
    /** Resolve + format against the render context. */
    fun resolve(snapshot: DataSnapshot): String {
        // A non-empty template takes precedence over the expression, binding and literal fields.
        if (template.isNotEmpty()) return BindingTemplate.renderTemplate(template, snapshot)

        val locale = snapshot.locale
        val values = snapshot.values
        // An expression that does not yield a FormulaValue, or a binding with no value or no
        // formatted result, gives fallback.
        val raw = when {
            expression.isNotBlank() ->
                (ExpressionEngine.tryEvaluate(expression, snapshot) as? FormulaValue)
                    ?.asString() ?: fallback
            binding.isNotBlank() ->
                values[binding]?.let {
                    // Units are dropped whenever a format is set.
                    UnitRegistry.formatValue(binding, it, locale, showUnit && format.isBlank()) ?: fallback
                } ?: fallback
            else -> literal
        }
        if (format.isBlank()) return raw
        // Bindings without a timestamp, and formats with a {value} placeholder, are plain substitutions
        val timeSecond = StudioKeys2.timestampKeyFor(binding)
        // && binds before ||, so a {value} format always substitutes, even for time bindings:
        // "clock.x" with "at {value}" gives "at " plus raw.
        if (timeSecond == null && !binding.startsWith("clock.") && !binding.startsWith("date.") || format.contains("{value}")) {
            return format.replace("{value}", raw)
        }
        // The binding's own timestamp key wins; if its value is missing or not a Long, ts is null.
        val ts = if (timeSecond != null) values[timeSecond]?.toLongOrNull() else snapshot.timestamp
        if (ts != null) {
            if (format == "ordinal") {
                val calendar = Calendar.getInstance()
                // For "calendar.next" the key checked is "calendar.allDay"; when it is "true", the
                // day is read in UTC.
                if (binding.startsWith("calendar.") && values[binding.substringBefore('.')+".allDay"] == "true") {
                    calendar.timeZone = TimeZone.getTimeZone("UTC")
                }
                calendar.timeInMillis = ts
                val d = calendar.get(Calendar.DAY_OF_MONTH)
                // In English, 11 to 13 are tested first, so 12 gives "12th" while 22 gives "22nd".
                return when (locale.language) {
                    "en" -> "$d" + when { d%100 in 11..13 -> "th"; d%10==1 -> "st"; d%10==2 -> "nd"; d%10==3 -> "rd"; else -> "th" }
                    "fr" -> "$d" + if (d == 1) "er" else ""
                    "pl","sl","tr","hr","nb","sr","da","cs","de","fi","sk","no" -> "$d."
                    "it" -> if (d == 1) "1\u00ba" else "$d"
                    "es","pt" -> if (d == 1) "1\u00ba" else "$d"
                    else -> "$d"
                }
            }
            // An invalid pattern throws here and falls back to raw.
            return runCatching {
                val fmt = java.text.SimpleDateFormat(format, locale)
                if (binding.startsWith("calendar.") && values[binding.substringBefore('.')+".allDay"] == "true") {
                    fmt.timeZone = TimeZone.getTimeZone("UTC")
                }
                fmt.format(java.util.Date(ts))
            }.getOrDefault(raw)
        }
        // Without a timestamp, the raw text is returned unformatted.
        return raw
    }
}
