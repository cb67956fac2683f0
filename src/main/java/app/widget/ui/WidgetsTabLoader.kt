/*
 * Fills the widgets tab. It loads widget rows through WidgetStatusLoader on the IO dispatcher,
 * then clears the layout and inflates one settings row per entry with an icon, a title and a
 * subtitle. Tapping a row runs its WidgetActions.
 */
package app.widget.ui

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.catalog.WidgetActions
import app.widget3.WidgetRow
import app.widget3.WidgetStatusLoader
import com.cyvinix.one4widgets.R
import com.cyvinix.one4widgets.YourWidgetsActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WidgetsTabLoader(private val activity: YourWidgetsActivity, private val layout: LinearLayout) {
    suspend fun load() {
        val entries = withContext(Dispatchers.IO, WidgetStatusLoader(activity, null) as suspend CoroutineScope.() -> List<WidgetRow>)

        val inflater = activity.layoutInflater
        // Clearing before adding lets load run again without duplicating rows; an empty entry list
        // leaves the tab empty.
        layout.removeAllViews()

        for (status in entries) {
            val item = WidgetActions(status, 6, activity)
            val row = inflater.inflate(R.layout.item_settings_row, layout, false)
            // The ?. calls skip any of these views that the inflated layout lacks, and the row is
            // still added.
            row.findViewById<ImageView>(R.id.icon)?.apply {
                setImageResource(R.drawable.ic_widgets_tab)
                setColorFilter(activity.getColor(R.color.text_primary))
            }
            row.findViewById<TextView>(R.id.text_title)?.text = status.title
            row.findViewById<TextView>(R.id.text_subtitle)?.apply {
                text = status.subtitle
                visibility = View.VISIBLE
            }
            row.setOnClickListener { item.invoke() }
            layout.addView(row)
        }
    }
}
