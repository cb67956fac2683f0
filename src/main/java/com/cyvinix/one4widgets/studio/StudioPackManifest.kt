/*
 * Pack metadata with defaults: format, minimum engine, collection and design list.
 */
package com.cyvinix.one4widgets.studio

data class StudioPackManifest(
    val format: Int = 1,
    val minimumEngine: Int = 90,
    val collection: StudioCollection = StudioCollection(),
    val designs: List<String> = emptyList(),
)
