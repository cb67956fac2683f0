package com.cyvinix.one4widgets.data

/**
 * One stock quote: the last price, the change against the previous close in percent, and the
 * recent daily closes (oldest first) the charts draw.
 */
data class StockQuote(
    val symbol: String,
    val price: Float,
    val changePct: Float,
    val closes: List<Float>,
)
