/*
 * Pairs a StudioStyle with a name and scope, under a random id made per construction.
 */
package com.cyvinix.one4widgets.studio

import java.util.UUID

data class StudioNamedStyle(
    val id: String = UUID.randomUUID().toString(),
    val name: String = "Style",
    val style: StudioStyle = StudioStyle(),
    val scope: StyleScope = StyleScope.APPEARANCE,
)
