package com.cyvinix.one4widgets.studio

/**
 * A repeated widget section: the group's children are stamped [count] times along [direction],
 * spaced by [gap].
 */
data class StudioRepeat(
    val source: RepeatSource = RepeatSource.AGENDA,
    val sourceKey: String = "",
    val count: Int = 3,
    val direction: StackMode = StackMode.VERTICAL,
    val gap: Float = 8f,
    val padding: Float = 8f,
    val secondaryColor: Long = 0xFFA5A5A0,
    val cardColor: Long = 0x00151518L,
    val showDetail: Boolean = true,
    val hugContent: Boolean = true
)
