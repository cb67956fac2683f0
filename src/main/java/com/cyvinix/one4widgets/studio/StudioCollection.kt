/*
 * Immutable project metadata record whose fields all have defaults, so a bare constructor call
 * yields a complete new project.
 */
package com.cyvinix.one4widgets.studio

import java.util.UUID

/**
 * Each call without an id draws a fresh random UUID; copy(id = ...) keeps the old packageName,
 * which was derived from the previous id.
 */
data class StudioCollection(
    val id: String = UUID.randomUUID().toString(),
    val title: String = "My project",
    val author: String = "",
    val description: String = "",
    val versionCode: Int = 1,
    val versionName: String = "1.0",
    /** Mặc định lấy từ [id] đã bỏ dấu "-". */
    val packageName: String = "com.one4packs.p${id.replace("-", "")}",
    val theme: StudioProjectTheme = StudioProjectTheme(),
    val icon: String = "",
    val cover: String = "",
    val homeSetup: String = "",
)
