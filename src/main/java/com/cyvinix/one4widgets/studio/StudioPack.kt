/*
 * Groups a manifest, widget documents and string-keyed asset bytes; previews default to empty and
 * home setup to null.
 */
package com.cyvinix.one4widgets.studio

data class StudioPack(
    val manifest: StudioPackManifest,
    val documents: List<WidgetDocument>,
    val assets: Map<String, ByteArray>,
    val previews: Map<String, ByteArray> = emptyMap(),
    val homeSetup: ByteArray? = null,
)
