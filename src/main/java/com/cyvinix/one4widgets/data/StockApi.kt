package com.cyvinix.one4widgets.data

import android.util.Log
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.TimeUnit

/**
 * Quotes and ticker search from the finance chart and search endpoints. Both calls block: run them
 * off the main thread. The system property one4widgets.stock.url points them at another host.
 */
object StockApi {
    private const val TAG = "StockApi"
    private const val DEFAULT_HOST = "https://query1.finance.yahoo.com"

    private val client = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(10, TimeUnit.SECONDS)
        .build()

    private fun host(): String = System.getProperty("one4widgets.stock.url", DEFAULT_HOST).trimEnd('/')

    private fun get(url: String): JsonObject? = try {
        val request = Request.Builder().url(url).header("User-Agent", "Mozilla/5.0").build()
        client.newCall(request).execute().use { response ->
            val body = response.body?.string()
            if (response.isSuccessful && body != null) JsonParser.parseString(body).asJsonObject else null
        }
    } catch (e: Exception) {
        Log.w(TAG, "Request failed: $url", e)
        null
    }

    /** The quote of [symbol] with a month of daily closes, or null when the service gives none. */
    fun fetch(symbol: String): StockQuote? {
        val url = "${host()}/v8/finance/chart/".toHttpUrl().newBuilder()
            .addPathSegment(symbol)
            .addQueryParameter("range", "1mo")
            .addQueryParameter("interval", "1d")
            .build()
        val result = get(url.toString())
            ?.getAsJsonObject("chart")?.getAsJsonArray("result")
            ?.takeIf { it.size() > 0 }?.get(0)?.asJsonObject ?: return null
        val meta = result.getAsJsonObject("meta") ?: return null
        val closes = result.getAsJsonObject("indicators")?.getAsJsonArray("quote")
            ?.takeIf { it.size() > 0 }?.get(0)?.asJsonObject?.getAsJsonArray("close")
            ?.filter { !it.isJsonNull }?.map { it.asFloat } ?: emptyList()
        val price = meta.get("regularMarketPrice")?.takeIf { !it.isJsonNull }?.asFloat
            ?: closes.lastOrNull() ?: return null
        val previous = closes.getOrNull(closes.size - 2)
            ?: meta.get("chartPreviousClose")?.takeIf { !it.isJsonNull }?.asFloat
        // The change is against the close before the last one; 0 when there is none.
        val change = if (previous != null && previous != 0f) (price - previous) / previous * 100f else 0f
        return StockQuote(symbol, price, change, closes)
    }

    /** Equities and funds matching [query], best first; empty when nothing matches or the call fails. */
    fun search(query: String): List<StockSearchResult> {
        val url = "${host()}/v1/finance/search".toHttpUrl().newBuilder()
            .addQueryParameter("q", query)
            .addQueryParameter("quotesCount", "10")
            .addQueryParameter("newsCount", "0")
            .build()
        val quotes = get(url.toString())?.getAsJsonArray("quotes") ?: return emptyList()
        return quotes.mapNotNull { element ->
            val item = element.asJsonObject
            val symbol = item.get("symbol")?.takeIf { !it.isJsonNull }?.asString ?: return@mapNotNull null
            val name = (item.get("shortname") ?: item.get("longname"))?.takeIf { !it.isJsonNull }?.asString ?: ""
            val exchange = item.get("exchDisp")?.takeIf { !it.isJsonNull }?.asString ?: ""
            StockSearchResult(symbol, name, exchange)
        }
    }
}
