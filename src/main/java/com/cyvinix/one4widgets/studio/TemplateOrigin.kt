package com.cyvinix.one4widgets.studio

/**
 * Identifies the template a layer was created from.
 */
data class TemplateOrigin(
    val key: String = "",
    /** Whether the originating template is premium. */
    val premium: Boolean = false,
)
