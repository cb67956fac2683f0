/*
 * Runs a stock symbol search for one fixed query string through StockApi.
 */
package app.widget.ui

import com.cyvinix.one4widgets.data.StockApi
import com.cyvinix.one4widgets.data.StockSearchResult

class StockSearchQuery(private val query: String) {
    suspend fun search(): List<StockSearchResult> = StockApi.search(query)
}
