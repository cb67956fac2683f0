package com.cyvinix.one4widgets.studio

/**
 * One home target offered to a tap action: what the tap opens on the home app ([target]: a page
 * index, a folder or scene id) and how the picker shows it ([label]).
 */
data class ActionBinding(
    @JvmField val target: String,
    @JvmField val label: String,
)
