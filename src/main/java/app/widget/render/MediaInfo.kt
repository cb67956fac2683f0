package app.widget.render

import android.content.Context
import app.widget3.WidgetUtils

/** The now-playing track as the music listener stores it (music_data). */
object MediaInfo {

    /** Title and artist, with the fallbacks shown when nothing plays. */
    @JvmStatic
    fun getMusicInfo(context: Context): Pair<String, String> {
        val prefs = context.getSharedPreferences("music_data", Context.MODE_PRIVATE)
        val title = WidgetUtils.getTrackOrFallback(context, prefs.getString("title", "") ?: "")
        val artist = WidgetUtils.getArtistOrFallback(context, prefs.getString("artist", "") ?: "")
        return title to artist
    }

    /** The played share (0..1) of the current track, or null without a known position. */
    @JvmStatic
    fun playbackProgress(context: Context): Float? {
        val position = WidgetUtils.getMusicPosition(context) ?: return null
        val duration = (position.second as Number).toLong()
        if (duration <= 0L) return null
        return (position.first as Number).toFloat() / duration
    }
}
