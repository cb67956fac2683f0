/*
 * Holds one layer of a studio design as an immutable data class: its identity, an optional parent
 * id, kind, geometry, styling, content and behavior settings. Every field has a default, so
 * callers set only what differs.
 */
package com.cyvinix.one4widgets.studio

import java.util.UUID

/**
 * Omitting the id draws a fresh random UUID, so two default-built nodes never compare equal, while
 * copy() keeps the existing id unless one is passed.
 */
data class StudioNode(
    val id: String = UUID.randomUUID().toString(),
    val name: String = "Layer",
    val kind: NodeKind = NodeKind.TEXT,
    val parentId: String? = null,
    val bounds: StudioBounds = StudioBounds(),
    val rotation: Float = 0f,
    val styleId: String = "",
    val textStyleId: String = "",
    val isolateClear: Boolean = false,
    val scale: Float = 1f,
    val visible: Boolean = true,
    val locked: Boolean = false,
    val content: StudioValue = StudioValue("Hello"),
    val style: StudioStyle = StudioStyle(),
    val asset: String = "",
    val icon: String = "sun",
    val tap: StudioTap = StudioTap(),
    val layout: StudioNodeLayout = StudioNodeLayout(),
    val visibilityExpression: String = "",
    val clock: StudioClock = StudioClock(),
    val repeat: StudioRepeat = StudioRepeat(),
    val chart: StudioChart = StudioChart(),
    val rules: List<StudioRule> = emptyList(),
    val clockMotion: ClockMotion = ClockMotion.NONE,
    val pivotX: Float = 0.5f,
    val pivotY: Float = 0.5f,
    val paletteAsset: String = "",
    val path: String = "",
    val component: StudioComponentRef = StudioComponentRef(),
    val pathWidth: Float = 100f,
    val pathHeight: Float = 100f,
)
