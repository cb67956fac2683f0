package com.cyvinix.one4widgets.studio

import android.content.Context
import java.io.ByteArrayInputStream

/**
 * Imports a design archive (design.json and its assets, read by StudioAssets.readDesignArchive)
 * as a new project and returns the stored document. Written from its one caller, the hub's
 * import (studioPackImporter3), for bytes that are not a pack.
 */
internal fun LoadDocumentCoroutine(context: Context, bytes: ByteArray): WidgetDocument {
    val document = StudioAssets.readDesignArchive(context, ByteArrayInputStream(bytes))
    return StudioCache.homeWidgetStore.getCache(context).createProject(document, document.title)
}
