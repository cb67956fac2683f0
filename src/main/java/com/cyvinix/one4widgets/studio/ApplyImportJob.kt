package com.cyvinix.one4widgets.studio

import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Results of an outdated request (requestId no longer current) are dropped.
suspend fun applyImportJob(
    requestId: Int,
    host: HostService,
    load: () -> Bitmap?,
) {
    try {
        // Exceptions from load reach the catch below after the switch back from IO.
        val bitmap = withContext(Dispatchers.IO) {
            load()
        }
        if (requestId == host.imageRequestId) host.previewBitmap.value = bitmap
    } catch (error: Exception) {
        if (requestId == host.imageRequestId) host.setError(error.message)
    } finally {
        // Only the current request clears loading, so a newer request's loading state stays set.
        if (requestId == host.imageRequestId) host.setLoading(false)
    }
}
