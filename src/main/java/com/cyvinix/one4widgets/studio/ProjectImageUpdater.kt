package com.cyvinix.one4widgets.studio

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The image import runs on the IO dispatcher. Any exception becomes the model's error message.
 * With no selected collection, the new image reference is dropped and nothing changes.
 */
suspend fun StudioProjectActivity.updateProjectImage(uri: Uri) {
    runCatching {
        withContext(Dispatchers.IO) {
            StudioImportTask2(
                this@StudioProjectActivity,
                uri
            )
        }
    }.onSuccess { ref ->
        model.getSelectedCollection()?.let { collection ->
            model.setSelectedCollection(
                when (mediaKind) {
                    "icon" -> collection.copy(icon = ref)
                    "cover" -> collection.copy(cover = ref)
                    else -> collection.copy(
                        theme = collection.theme.copy(
                            surface = collection.theme.surface.copy(
                                kind = if (collection.theme.surface.kind == SurfaceKind.GLASS) {
                                    // A glass surface stays glass and any other kind becomes a
                                    // photo. Frames are cleared and animation is turned off, so
                                    // only the single image remains.
                                    SurfaceKind.GLASS
                                } else {
                                    SurfaceKind.PHOTO
                                },
                                background = ref,
                                frames = emptyList(),
                                animated = false
                            )
                        )
                    )
                }
            )
        }
    }.onFailure {
        model.setErrorMessage(it.message)
    }
}
