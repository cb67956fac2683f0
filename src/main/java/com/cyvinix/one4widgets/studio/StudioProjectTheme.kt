/*
 * Immutable theme record whose fields all have defaults, so StudioProjectTheme() alone gives a
 * complete theme and copy() changes single fields.
 */
package com.cyvinix.one4widgets.studio

data class StudioProjectTheme(
    val background: Long = 0xFF151518,
    val foreground: Long = 0xFFF7F7F4,
    val accent: Long = 0xFFE0393E,
    val font: String = "sora",
    val surface: StudioSurface = StudioSurface(),
    val effects: List<StudioEffect> = emptyList()
)
