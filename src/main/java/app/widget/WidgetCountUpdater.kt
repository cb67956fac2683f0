/*
 * Fills the "your widgets" summary with the number of placed widgets, counting them on the IO
 * dispatcher with the application context. A count of zero or less shows the plain description.
 * Otherwise a plural string uses the count both to pick its form and as its number, and a
 * label-and-count text is used if that lookup throws a NullPointerException.
 */
package app.widget

import android.content.Context
import android.view.View
import android.widget.TextView
import app.widget3.WidgetCountTask
import com.cyvinix.one4widgets.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WidgetCountUpdater(private val context: Context, private val rootView: View) {
    suspend fun update() {
        val appContext = context.applicationContext
        val count = withContext(Dispatchers.IO, WidgetCountTask(appContext, null) as suspend CoroutineScope.() -> Int)

        // The summary view is optional, and nothing is updated when it is absent.
        rootView.findViewById<TextView?>(R.id.your_widgets_summary)?.let { textView ->
            val summaryText = when {
                count <= 0 -> context.getString(R.string.your_widgets_desc)
                else -> {
                    try {
                        context.resources.getQuantityString(R.plurals.your_widgets_placed, count, count)
                    } catch (e: NullPointerException) {
                        "${context.getString(R.string.section_your_widgets)} · $count"
                    }
                }
            }
            textView.text = summaryText
        }
    }
}
