/*
 * Reads a studio pack from a URI and stores its decoded text as the home setup of the model's
 * selected collection. It then saves that collection to the home widget cache and posts a
 * confirmation through setErrorMessage. If no collection is selected, it returns without reading
 * anything.
 */
package com.cyvinix.one4widgets.studio

import android.net.Uri
import com.cyvinix.one4widgets.R
import com.cyvinix.one4widgets.studio.StudioViewModel as EditorModel

class StudioPackImporter4(
    private val host: EditorModel,
    private val uri: Uri,
) : suspend () -> Unit {
    /** The form StudioProjectResultHandler's kind 2 builds (no completion yet), run as a model operation. */
    constructor(host: EditorModel, uri: Uri, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(host, uri)

    override suspend fun invoke() = run()

    suspend fun run() {
        val ctx = host.context
        val collection = host.selectedCollection ?: return
        // The stream is read with a 4194304-byte limit passed to readBounded and is closed by use.
        // A null stream or a null decode result both end in error(), an IllegalStateException
        // carrying the localized import-failed text.
        val text = ctx.contentResolver.openInputStream(uri)?.use { input ->
            FormulaUtils.decodeStudioPack(ctx, StudioAssets.readBounded(input, 4194304))
        } ?: error(ctx.getString(R.string.studio_import_failed))
        host.selectedCollection = collection.copy(homeSetup = text)
        // The copy assigned just above is the one saved, so the cache and the model hold the same
        // collection.
        StudioCache.homeWidgetStore.getCache(ctx).saveCollection(host.selectedCollection!!)
        host.setErrorMessage(ctx.getString(R.string.studio_home_pack_attached))
    }
}
