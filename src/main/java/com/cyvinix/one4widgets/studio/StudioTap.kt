/*
 * One tap action: its kind, plus a target and value string.
 */
package com.cyvinix.one4widgets.studio

data class StudioTap(
    val kind: TapKind = TapKind.NONE,
    val target: String = "",
    val value: String = "",
)
