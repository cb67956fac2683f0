package com.cyvinix.one4widgets.data

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.util.Log
import app.widget3.DeferredTask
import com.google.gson.JsonParser
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Synced lyrics (LRC text) of the track playing now, for the lyrics widgets. The state lives in the
 * "lyrics_data" preferences: "key" (the track it is for), "status" (idle, loading, ready, missing,
 * error) and "synced". Lyrics come from LRCLIB; the system property one4widgets.lyrics.url points
 * the lookup at another host.
 */
object LyricsRepository {
    private const val TAG = "Lyrics"
    private const val DEFAULT_URL = "https://lrclib.net/api/get"
    private const val PREFS = "lyrics_data"
    private val LYRICS_WIDGETS = listOf("LyricsWidget", "LyricsMiniWidget", "LyricsPlayerWidget")

    private val executor = Executors.newSingleThreadExecutor()
    private val client = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS)
        .build()

    private fun prefs(context: Context): SharedPreferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    private fun keyOf(title: String, artist: String, album: String, durationMs: Long) =
        "$artist|$title|$album|${durationMs / 1000L}"

    fun status(context: Context): String = prefs(context).getString("status", "idle") ?: "idle"

    fun synced(context: Context): String? = prefs(context).getString("synced", null)

    /** Forgets the lyrics (playback stopped). */
    fun clear(context: Context) {
        prefs(context).edit().clear().apply()
        refreshWidgets(context)
    }

    /** Starts a lookup for this track unless its lyrics are already there or being fetched. */
    fun load(context: Context, title: String?, artist: String?, album: String?, durationMs: Long) {
        if (title.isNullOrBlank()) return
        val key = keyOf(title, artist ?: "", album ?: "", durationMs)
        val prefs = prefs(context)
        if (prefs.getString("key", null) == key && status(context) != "error") return
        prefs.edit().putString("key", key).putString("status", "loading").remove("synced").apply()
        refreshWidgets(context)
        executor.execute(DeferredTask(key, prefs, context.applicationContext, title, artist ?: "", album ?: "", durationMs))
    }

    /** Loads the lyrics of the track in "music_data" when they are not the ones held. */
    fun ensureCurrent(context: Context) {
        val music = context.getSharedPreferences("music_data", Context.MODE_PRIVATE)
        val title = music.getString("title", "") ?: ""
        if (title.isBlank()) return
        load(context, title, music.getString("artist", ""), music.getString("album", ""), music.getLong("dur_ms", 0L))
    }

    /**
     * Fetches the lyrics and stores them, unless another track was asked for meanwhile (the stored
     * key changed). Runs on the lookup thread.
     */
    @JvmStatic
    fun fetchAndStore(key: String, prefs: SharedPreferences, context: Context, title: String, artist: String, album: String, durationMs: Long?) {
        var status: String
        var lyrics: String? = null
        try {
            val url = System.getProperty("one4widgets.lyrics.url", DEFAULT_URL).toHttpUrl().newBuilder()
                .addQueryParameter("track_name", title)
                .addQueryParameter("artist_name", artist)
                .apply { if (album.isNotBlank()) addQueryParameter("album_name", album) }
                .apply { if ((durationMs ?: 0L) > 0L) addQueryParameter("duration", ((durationMs ?: 0L) / 1000L).toString()) }
                .build()
            val request = Request.Builder().url(url).header("User-Agent", "One4Widgets/1.0").build()
            client.newCall(request).execute().use { response ->
                status = when {
                    response.code == 404 -> "missing"
                    !response.isSuccessful -> "error"
                    else -> {
                        val body = JsonParser.parseString(response.body?.string() ?: "{}").asJsonObject
                        lyrics = body.get("syncedLyrics")?.takeIf { !it.isJsonNull }?.asString
                        if (lyrics.isNullOrBlank()) "missing" else "ready"
                    }
                }
            }
        } catch (e: Exception) {
            Log.w(TAG, "Lyrics lookup failed", e)
            status = "error"
        }
        // A newer track took over while this one was fetched: its result is dropped.
        if (prefs.getString("key", null) != key) return
        prefs.edit().putString("status", status).putString("synced", lyrics).apply()
        refreshWidgets(context)
    }

    private fun refreshWidgets(context: Context) {
        val manager = AppWidgetManager.getInstance(context) ?: return
        for (name in LYRICS_WIDGETS) {
            val component = ComponentName(context.packageName, "com.cyvinix.one4widgets.widgets.$name")
            val ids = runCatching { manager.getAppWidgetIds(component) }.getOrNull() ?: continue
            if (ids.isEmpty()) continue
            context.sendBroadcast(
                Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(component)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
            )
        }
    }
}
