/*
 * Lets the user choose which calendar sources to include, using a bottom sheet with one checkbox
 * per source. show() loads the sources off the main thread and builds the checkboxes from the
 * saved preferences. Every checkbox, the select-all and clear-all buttons and the summary line
 * share one mutable id set. Nothing is written until Save, which stores the set and marks the
 * selection as custom, so closing the sheet any other way discards the edits.
 */
package app.widget

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.edit
import app.widget3.Source
import app.widget3.WidgetHelper
import app.widget3.WidgetTheme
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.cyvinix.one4widgets.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CalendarSourcesSheet(
    private val host: SettingsFragment,
    private val context: Context,
    private val view: View
) {
    companion object {
        /**
         * Picks the text by comparing counts: all selected, none, or "n of m". Equal sizes count
         * as all selected, so with no providers and an empty set the "all" text wins over the
         * "none" text.
         */
        fun updateSummary(view: TextView, selectedIds: LinkedHashSet<Long>, providers: List<Source>, host: SettingsFragment, context: Context) {
            view.text = when {
                selectedIds.size == providers.size -> host.getString(R.string.calendar_sources_all_count, providers.size)
                selectedIds.isEmpty() -> host.getString(R.string.calendar_sources_none_selected)
                else -> host.getString(R.string.calendar_sources_selected_count, selectedIds.size, providers.size)
            }
            val warning = selectedIds.isEmpty()
            view.setTextColor(if (warning) Color.parseColor("#FFFFA726") else WidgetTheme.getPrimaryTextColor(context))
        }
    }

    suspend fun show() {
        val providers = withContext(Dispatchers.IO, LoadProvidersCoroutine(context, null) as suspend CoroutineScope.() -> List<Source>)
        // The fragment may have detached while sources were loading, and getString and
        // requireContext below need it attached.
        if (!host.isAdded) return
        if (providers.isEmpty()) {
            MaterialAlertDialogBuilder(host.requireContext()).apply {
                setTitle(R.string.calendar_sources_none_title)
                setMessage(R.string.calendar_sources_none_message)
                setPositiveButton(android.R.string.ok, null)
                show()
            }
            return
        }

        val (dialog, sheet) = WidgetHelper.createBottomSheet(context, R.layout.sheet_calendar_sources, true)
        val list = sheet.findViewById<LinearLayout>(R.id.calendar_sources_list)!!
        val summary = sheet.findViewById<TextView>(R.id.calendar_sources_summary)!!

        val prefs = context.getSharedPreferences("calendar_sources", Context.MODE_PRIVATE)
        val customSelection = prefs.getBoolean("custom_selection", false)
        // Without a custom selection the saved set is null, which means every source counts as
        // selected. Stored ids that do not parse as numbers are dropped.
        val savedIds = if (customSelection) {
            prefs.getStringSet("selected_ids", emptySet()).orEmpty()
                .mapNotNull { it.toLongOrNull() }
                .toCollection(LinkedHashSet())
        } else {
            null
        }
        val selectedIds = LinkedHashSet<Long>()
        // Only current providers are taken from the saved set. Ids of removed sources vanish, and
        // sources added after the last save start unchecked.
        for (provider in providers) {
            if (savedIds == null || provider.id in savedIds) {
                selectedIds.add(provider.id)
            }
        }
        val checkBoxes = mutableListOf<CheckBox>()
        val density = host.resources.displayMetrics.density

        for (provider in providers) {
            val checkBox = CheckBox(context)
            checkBox.text = if (provider.visible) {
                provider.label
            } else {
                host.getString(R.string.calendar_source_hidden, provider.label)
            }
            checkBox.textSize = 14f
            checkBox.setTextColor(WidgetTheme.getPrimaryTextColor(context))
            checkBox.isChecked = selectedIds.contains(provider.id)

            // Padding is given in dp and truncated to pixels. For example, at density 2.75 the
            // sides get 22 px and the top and bottom get 24 px.
            val padding = (8 * density).toInt()
            val vertical = (9 * density).toInt()
            checkBox.setPadding(padding, vertical, padding, vertical)

            // Keeps the shared set and the summary in step with each box. The select-all and
            // clear-all buttons rely on this listener and never touch the set themselves.
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    selectedIds.add(provider.id)
                } else {
                    selectedIds.remove(provider.id)
                }
                updateSummary(summary, selectedIds, providers, host, context)
            }

            list.addView(checkBox, LinearLayout.LayoutParams(-1, -2))
            checkBoxes.add(checkBox)
        }

        sheet.findViewById<View>(R.id.calendar_sources_select_all)!!.setOnClickListener {
            // Boxes that are already checked do not fire their listener, so only the changed ones
            // update the set.
            checkBoxes.forEach { checkBox ->
                checkBox.isChecked = true
            }
        }
        sheet.findViewById<View>(R.id.calendar_sources_clear_all)!!.setOnClickListener {
            checkBoxes.forEach { checkBox ->
                checkBox.isChecked = false
            }
        }
        sheet.findViewById<View>(R.id.calendar_sources_save)!!.setOnClickListener {
            context.getSharedPreferences("calendar_sources", Context.MODE_PRIVATE).edit {
                putBoolean("custom_selection", true)
                // Ids are stored as strings because SharedPreferences holds string sets, not sets
                // of longs.
                putStringSet("selected_ids", selectedIds.mapTo(mutableSetOf(), Long::toString))
            }
            view.settingsHaptic()
            dialog.dismiss()
        }

        // Sets the first summary before showing; the listeners only refresh it after later
        // changes.
        updateSummary(summary, selectedIds, providers, host, context)
        dialog.show()
    }
}
