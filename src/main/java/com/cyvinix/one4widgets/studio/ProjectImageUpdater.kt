/*
 * Imports a picked image and stores the resulting reference on the model's selected collection, as
 * its icon, its cover or its background, chosen by the activity's mediaKind. ProjectImageUpdater
 * only wraps that call as a suspend lambda; its scope argument is not used.
 */
package com.cyvinix.one4widgets.studio

import android.net.Uri
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The coroutine StudioProjectResultHandler launches in the model's scope for the image its kind 3
 * launcher picked: runs [updateProjectImage] for [uri].
 */
class ProjectImageUpdater(
    private val activity: StudioProjectActivity,
    private val uri: Uri,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = activity.updateProjectImage(uri)
}

suspend fun StudioProjectActivity.updateProjectImage(uri: Uri) {
    runCatching {
        // The import runs on the IO dispatcher, and runCatching routes its failures to onFailure
        // instead of letting them escape.
        withContext(Dispatchers.IO) {
            StudioAssets.importPhoto(
                this@updateProjectImage,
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
                                    // Any mediaKind besides icon or cover sets the background: a
                                    // glass surface stays glass, any other kind becomes PHOTO, and
                                    // frames and animation are cleared so only the still image
                                    // shows.
                                    SurfaceKind.GLASS
                                } else {
                                    SurfaceKind.PHOTO
                                },
                                asset = ref,
                                frames = emptyList(),
                                animated = false
                            )
                        )
                    )
                }
            )
        }
    }.onFailure {
        // runCatching also catches CancellationException, so it is rethrown to keep cancellation
        // working; other errors only set the model's error message.
        if (it is CancellationException) throw it
        model.setErrorMessage(it.message)
    }
}
