package com.cyvinix.one4widgets.studio

import com.cyvinix.one4widgets.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Loads the pack off the main thread, then selects its collection or reports the error.
suspend fun CoroutineScope.studioPackImporter(activity: StudioPackActivity, packId: String) {
    val result = runCatching {
        withContext(Dispatchers.IO) { StudioPanels.loadPackFromApp(activity, packId) }
    }
    // On success only the collection id is published; the status is left unchanged.
    result.getOrNull()?.let { pack ->
        activity.packState.value = pack.manifest.collection.id
    }
    // A failure without a message falls back to the localized import-failed string.
    result.exceptionOrNull()?.let { error ->
        activity.statusState.value = error.message ?: activity.getString(R.string.studio_import_failed)
    }
}

/**
 * The pack import that StudioPackActivity launches in its lifecycle scope: loads the pack of the
 * app [packageName] and shows its collection, or the error.
 */
class StudioPackImporter(
    private val activity: StudioPackActivity,
    private val packageName: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.studioPackImporter(activity, packageName)
    }
}
