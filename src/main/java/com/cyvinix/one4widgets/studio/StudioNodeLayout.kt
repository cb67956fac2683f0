/*
 * Immutable layout settings for one studio node; as a data class it gets value equality and
 * copy(), so a changed layout is made by copying with named fields.
 */
package com.cyvinix.one4widgets.studio

data class StudioNodeLayout(
    val horizontal: Anchor = Anchor.FREE,
    val vertical: Anchor = Anchor.FREE,
    val referenceWidth: Float = 360f,
    val referenceHeight: Float = 190f,
    val stack: StackMode = StackMode.FREE,
    val gap: Float = 12f,
    val padding: Float = 0f,
    val alignment: StackAlignment = StackAlignment.START,
    val grow: Float = 0f,
    val fillContainer: Boolean = false,
    val fillGroupWidth: Boolean = false,
    val hugContent: Boolean = false,
    val justify: StackJustify = StackJustify.START,
    val hugWidth: Boolean = false,
)
