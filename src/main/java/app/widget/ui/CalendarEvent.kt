package app.widget.ui

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.cyvinix.one4widgets.StockConfigActivity
import kotlinx.coroutines.launch

/**
 * The stock symbol input's watcher: every edit cancels the search under way and starts a new
 * (debounced) one; under two characters it only clears the results.
 */
class CalendarEvent(
    private val activity: StockConfigActivity,
    private val resultsLayout: LinearLayout,
    private val statusView: TextView,
    private val queryInput: TextView,
    private val density: Float,
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        activity.pendingSearch?.cancel(null)
        val query = s?.toString()?.trim().orEmpty()
        if (query.length < 2) {
            activity.pendingSearch = null
            resultsLayout.removeAllViews()
            statusView.text = ""
            return
        }
        activity.pendingSearch = activity.lifecycleScope.launch {
            StockSearchRunner(statusView, activity, query, queryInput as EditText, resultsLayout, density).run()
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
