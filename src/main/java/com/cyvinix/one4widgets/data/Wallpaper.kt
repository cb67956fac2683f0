package com.cyvinix.one4widgets.data

/** One wallpaper of the catalog: its title, the full image and the grid thumbnail. */
data class Wallpaper(
    val name: String,
    val url: String,
    val thumbUrl: String,
)
