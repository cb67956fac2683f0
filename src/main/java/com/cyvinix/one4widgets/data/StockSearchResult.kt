package com.cyvinix.one4widgets.data

/** One match of a stock search: the ticker, the company name and the exchange (either may be blank). */
data class StockSearchResult(
    val symbol: String,
    val name: String,
    val exchange: String,
)
