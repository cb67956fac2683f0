/*
 * One source field: key, path, fallback text and type.
 */
package com.cyvinix.one4widgets.studio

data class StudioSourceField(
    val key: String = "title",
    val path: String = "title",
    val fallback: String = "—",
    val type: GlobalType = GlobalType.STRING,
)
