/*
 * Refreshes the calendar sources summary on the settings screen from the current source list and
 * the saved selection, without opening the sheet. Unlike CalendarSourcesSheet.updateSummary, it
 * counts only saved ids that still match a loaded source, and it uses the secondary text color.
 */
package app.widget

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import app.widget3.Source
import app.widget3.WidgetTheme
import com.cyvinix.one4widgets.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CalendarSummaryUpdater(private val host: SettingsFragment, private val context: Context, private val summaryView: TextView?) {
    suspend fun update() {
        val providers = withContext(Dispatchers.IO, ContextCoroutine(context, null) as suspend CoroutineScope.() -> List<Source>)
        // Stops if the fragment detached during loading, since getString and requireContext need
        // it attached.
        if (!host.isAdded) return

        val prefs = context.getSharedPreferences("calendar_sources", Context.MODE_PRIVATE)
        val selectedIds: Set<Long>? = if (prefs.getBoolean("custom_selection", false)) {
            prefs.getStringSet("selected_ids", emptySet()).orEmpty()
                .mapNotNull { it.toLongOrNull() }
                .toCollection(LinkedHashSet())
        } else {
            null
        }
        
        summaryView?.apply {
            text = when {
                providers.isEmpty() -> host.getString(R.string.calendar_sources_none_title)
                selectedIds == null -> host.getString(R.string.calendar_sources_all_count, providers.size)
                selectedIds.isEmpty() -> host.getString(R.string.calendar_sources_none_selected)
                else -> {
                    // Stale ids are ignored. With saved ids {1, 2, 9} and sources 1, 2 and 3, the
                    // text reads 2 of 3. A set holding only stale ids gives 0 of 3 without the
                    // warning color, because only an empty set gets that color.
                    val activeCount = selectedIds.count { id ->
                        providers.any { it.id == id }
                    }
                    host.getString(R.string.calendar_sources_selected_count, activeCount, providers.size)
                }
            }
        }

        summaryView?.setTextColor(
            if (selectedIds?.isEmpty() == true) Color.parseColor("#FFFFA726") 
            else WidgetTheme.getSecondaryTextColor(host.requireContext())
        )
    }
}
