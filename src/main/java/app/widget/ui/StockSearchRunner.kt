/*
 * Runs one debounced stock search for the query typed on the config screen and rebuilds the result
 * list. After a short wait it shows a searching status, adds the selected market's suffix when
 * needed, and fetches results on the IO dispatcher. It drops the results if the input text has
 * changed meanwhile. Otherwise each result becomes a clickable card showing symbol, exchange and
 * name.
 */
package app.widget.ui

import android.graphics.Typeface
import android.text.TextUtils
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.cyvinix.one4widgets.R
import com.cyvinix.one4widgets.StockConfigActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class StockSearchRunner(
    private val statusView: TextView,
    private val activity: StockConfigActivity,
    private val query: String,
    private val queryInput: EditText,
    private val resultsLayout: LinearLayout,
    private val density: Float,
) {
    /**
     * delay is cancellable, so a run cancelled during the 350 ms wait throws before any status
     * text is set or any search starts.
     */
    suspend fun run() {
        // Debounce while the user is typing
        delay(350)

        statusView.text = activity.getString(R.string.stock_search_searching)

        val selectedMarket = activity.selectedMarket
        // A query that already contains a dot, or any query while GLOBAL is selected, is sent as
        // typed; otherwise the market's suffix is appended.
        val searchQuery = if (
            !query.contains('.') && selectedMarket != InputValidator.GLOBAL
        ) {
            query + selectedMarket.suffix
        } else {
            query
        }

        val search = withContext(Dispatchers.IO) { StockSearchQuery(searchQuery).search() }

        // Ignore stale results if the input changed meanwhile
        if (queryInput.text.toString().trim() != query) return

        // Old cards are cleared only after the stale check, so an outdated response never wipes
        // the current list.
        resultsLayout.removeAllViews()

        statusView.text = when {
            search.isEmpty() -> activity.getString(R.string.stock_search_no_results)
            else -> ""
        }

        for (result in search) {
            val card = LinearLayout(activity).apply {
                orientation = LinearLayout.VERTICAL
                // Pixel values are truncated: at density 2.0 the padding is 28 by 22 and the
                // bottom margin is 12; at 1.5 the vertical padding is 16, with 16.5 cut down.
                val hPad = (14 * density).toInt()
                val vPad = (11 * density).toInt()
                setPadding(hPad, vPad, hPad, vPad)
                setBackgroundResource(R.drawable.deco_mode_option)
                isClickable = true
                setOnClickListener(
                    StockResultClickListener(queryInput, result, resultsLayout, statusView, activity, 0)
                )
            }

            val symbolText = TextView(activity).apply {
                // Blank parts are dropped, so a result without an exchange shows only the symbol,
                // with no trailing separator.
                text = listOf(result.symbol, result.exchange).filter { it.isNotBlank() }
                    .joinToString("  ·  ")
                textSize = 14f
                setTypeface(Typeface.DEFAULT_BOLD)
                setTextColor(activity.getColor(R.color.text_primary))
            }
            val nameText = TextView(activity).apply {
                text = result.name
                textSize = 12f
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
                setTextColor(activity.getColor(R.color.text_secondary))
            }
            card.addView(symbolText)
            card.addView(nameText)

            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
            ).apply { bottomMargin = (6 * density).toInt() }
            resultsLayout.addView(card, params)
        }
    }
}
