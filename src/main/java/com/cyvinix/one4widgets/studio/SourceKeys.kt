package com.cyvinix.one4widgets.studio

/** Keys of data sources and of their fields, in the key form the design validator accepts. */
object SourceKeys {
    /** A letter, then up to 39 letters, digits or underscores (DesignValidator.KEY_PATTERN). */
    @JvmStatic
    fun isValid(key: String): Boolean = DesignValidator.KEY_PATTERN.matches(key)

    /** [base] itself when no key in [existing] takes it, else base2, base3 ... the first one free. */
    @JvmStatic
    fun uniqueKey(base: String, existing: Collection<String>): String {
        if (base !in existing) return base
        var index = 2
        while ("$base$index" in existing) index++
        return "$base$index"
    }
}
