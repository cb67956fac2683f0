package com.cyvinix.one4widgets.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import java.util.concurrent.TimeUnit

/** Loads the wallpaper catalog from the wallpaper CDN; the system property one4widgets.wallpapers.url points it elsewhere. */
object WallpaperRepository {
    const val CATALOG_URL = "https://cdn.wallpapers.example/launcher/wallpapers.json"

    private val client = OkHttpClient.Builder()
        .connectTimeout(15L, TimeUnit.SECONDS)
        .readTimeout(30L, TimeUnit.SECONDS)
        .build()

    /**
     * The catalog is a JSON array of objects with "name", "url" and "thumb". Entries without a
     * url are skipped; a missing thumb uses the full image. Any failure gives an empty list.
     */
    suspend fun loadWallpapers(): List<Wallpaper> = withContext(Dispatchers.IO) {
        try {
            client.newCall(Request.Builder().url(System.getProperty("one4widgets.wallpapers.url", CATALOG_URL)).build()).execute().use { response ->
                val body = response.body?.string()
                if (!response.isSuccessful || body == null) emptyList() else parse(body)
            }
        } catch (e: Exception) {
            emptyList()
        }
    }

    fun parse(json: String): List<Wallpaper> {
        val array = JSONArray(json)
        val result = ArrayList<Wallpaper>(array.length())
        for (i in 0 until array.length()) {
            val item = array.optJSONObject(i) ?: continue
            val url = item.optString("url")
            if (url.isBlank()) continue
            result.add(Wallpaper(item.optString("name"), url, item.optString("thumb").ifBlank { url }))
        }
        return result
    }
}
