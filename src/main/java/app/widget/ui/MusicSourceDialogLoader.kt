/*
 * Shows a single-choice dialog of music players. It loads package entries on the IO dispatcher,
 * puts an automatic entry first, marks the entry that matches the stored player preference, and
 * saves the tapped entry's key to the music_source preferences before closing.
 */
package app.widget.ui

import android.content.Context
import com.cyvinix.one4widgets.R
import com.cyvinix.one4widgets.SettingsPageActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MusicSourceDialogLoader(private val activity: SettingsPageActivity) {
    suspend fun load() {
        val packages = withContext(Dispatchers.IO) { ScrollMetrics(activity).load() }

        // The empty key stands for automatic player selection
        val items = buildList {
            add("" to activity.getString(R.string.music_source_automatic))
            addAll(packages)
        }

        val currentSelection = activity
            .getSharedPreferences("music_source", Context.MODE_PRIVATE)
            .getString("player", "") ?: ""

        val builder = MaterialAlertDialogBuilder(activity)
        builder.setTitle(R.string.music_source_player)
        // Each item shows its pair's second value and saves its first; indexOfFirst returns -1 for
        // a stored key not in the list, which leaves no entry checked.
        builder.setSingleChoiceItems(
            items.map { it.second }.toTypedArray(),
            items.indexOfFirst { it.first == currentSelection }
        ) { dialog, which ->
            activity
                .getSharedPreferences("music_source", Context.MODE_PRIVATE)
                .edit()
                .putString("player", items[which].first)
                .apply()
            dialog.dismiss()
        }
        // Cancel closes the dialog without writing, so the stored player stays unchanged.
        builder.setNegativeButton(android.R.string.cancel, null)
        builder.show()
    }
}
