package com.cyvinix.one4widgets.studio

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun StudioProjectActivity.themeImport(uri: Uri) {
    // If loading fails, only its message is shown. If no collection is selected when loading ends,
    // the loaded path is dropped.
    runCatching {
        withContext(Dispatchers.IO) {
            StudioAssets.importFont(this@themeImport, uri)
        }
    }.onSuccess { path ->
        model.selectedCollection?.let { collection ->
            model.selectedCollection = collection.copy(theme = collection.theme.copy(font = path))
        }
    }.onFailure { error ->
        model.setErrorMessage(error.message)
    }
}

/**
 * The coroutine StudioProjectResultHandler's default kind launches in the model's scope for the
 * font its launcher picked: runs [themeImport] for [uri].
 */
class ThemeImportCoroutine(
    private val activity: StudioProjectActivity,
    private val uri: Uri,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) = activity.themeImport(uri)
}
