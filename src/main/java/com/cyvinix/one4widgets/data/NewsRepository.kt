package com.cyvinix.one4widgets.data

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.TimeUnit

/**
 * The app's news notes (what the start screen shows once): which ones were seen ("news_state":
 * "seen_ids"), and the unseen ones of the feed. The feed is a JSON list of [NewsItem] at the
 * address the system property one4widgets.news.url names; without one there is no news.
 */
class NewsRepository(context: Context) {
    private val prefs = context.applicationContext.getSharedPreferences("news_state", Context.MODE_PRIVATE)

    private fun seenIds(): Set<String> = prefs.getStringSet("seen_ids", emptySet()) ?: emptySet()

    fun isSeen(id: Long): Boolean = id.toString() in seenIds()

    fun markSeen(id: Long) {
        prefs.edit().putStringSet("seen_ids", seenIds() + id.toString()).apply()
    }

    /** The feed's items not seen yet, oldest first; empty without a feed or on any failure. Blocks. */
    fun fetchUnseen(): List<NewsItem> {
        val url = System.getProperty("one4widgets.news.url", "")
        if (url.isBlank()) return emptyList()
        return try {
            val request = Request.Builder().url(url).build()
            val body = client.newCall(request).execute().use { if (it.isSuccessful) it.body?.string() else null }
                ?: return emptyList()
            val items: List<NewsItem> = Gson().fromJson(body, object : TypeToken<List<NewsItem>>() {}.type) ?: emptyList()
            items.filter { !isSeen(it.id) }.sortedBy { it.id }
        } catch (e: Exception) {
            Log.w("News", "News feed failed", e)
            emptyList()
        }
    }

    private companion object {
        val client: OkHttpClient = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build()
    }
}
