/*
 * Fetches the current home setup from the companion home app and attaches it to the selected
 * collection, then saves the collection and posts a confirmation through setErrorMessage.
 */
package com.cyvinix.one4widgets.studio

import android.net.Uri
import com.cyvinix.one4widgets.R
import com.cyvinix.one4widgets.studio.StudioViewModel as EditorModel

internal class ImportHomeSetupCoroutine(private val viewModel: EditorModel) {
    operator fun invoke() {
        val collection = viewModel.selectedCollection ?: return
        val app: android.app.Application = viewModel.getApplication()
        val name = collection.title
        // Only the package com.cyvinix.one4home is accepted; a missing bundle, a missing key or
        // any other value throws with the studio_home_missing text.
        val homePackage = HomeWidgetStore.queryHomeWidgetBundle(app, "studio_home_status", null)
            ?.getString("package")
            ?.takeIf { it in listOf("com.cyvinix.one4home") }
            ?: throw IllegalStateException(app.getString(R.string.studio_home_missing))
        val uri = Uri.Builder().scheme("content").authority("$homePackage.widgetstudio")
            .appendPath("setup").appendPath("current").appendQueryParameter("name", name.take(200)).build()
        // At most 4194304 bytes are read, and use closes the stream; a null stream throws with the
        // studio_import_failed text.
        val setup = app.contentResolver.openInputStream(uri)
            ?.use { FormulaUtils.importHomeSetup(app, with(StudioAssets) { it.readBounded(4194304) }) }
            ?: throw IllegalStateException(app.getString(R.string.studio_import_failed))
        viewModel.selectedCollection = collection.copy(homeSetup = setup)
        StudioCache.homeWidgetStore.getCache(app).saveCollection(viewModel.selectedCollection!!)
        viewModel.setErrorMessage(app.getString(R.string.studio_home_pack_attached))
    }
}
