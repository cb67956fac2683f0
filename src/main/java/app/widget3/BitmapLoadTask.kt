/*
 * Loads one image for the album-art cache on a worker thread. It stops early if
 * AlbumArtCache.version no longer equals requestId, reads the image over HTTP(S) or through the
 * content resolver, then decodes it. It hands the bitmap to AlbumArtCache.saveArt and calls the
 * callback only when that save reports success.
 */
package app.widget3

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import U6.LazyValueFactory
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

class BitmapLoadTask(
    private val requestId: Long,
    private val context: Context,
    private val imageUri: String,
    private val callback: LazyValueFactory,
) : Runnable {

    override fun run() {
        // Requeue guard — abort if a newer request has superseded this one.
        val currentId = synchronized(AlbumArtCache.lock) { AlbumArtCache.version }
        if (requestId != currentId) return

        var saved = false
        try {
            // Fetch bitmap from either an HTTP URL or a local URI.
            val stream: InputStream? = if (
                imageUri.startsWith("http://") || imageUri.startsWith("https://")
            ) {
                val conn = URL(imageUri).openConnection() as HttpURLConnection
                // Both limits are 4000 ms, so a stalled server throws after about 4 seconds to
                // connect or 4 seconds between reads, and the catch below swallows it.
                conn.connectTimeout = 4000
                conn.readTimeout    = 4000
                conn.inputStream
            } else {
                context.contentResolver.openInputStream(Uri.parse(imageUri))
            }

            // use closes the stream even when decoding throws; an undecodable image gives null and
            // nothing is saved.
            val bitmap: Bitmap? = stream?.use { BitmapFactory.decodeStream(it) }

            if (bitmap != null) {
                // The bitmap is recycled in finally whether saveArt returns or throws; an
                // exception leaves saved false, so the callback is skipped.
                saved = try {
                    AlbumArtCache.saveArt(context, bitmap, requestId)
                } finally {
                    bitmap.recycle()
                }
            }
        } catch (_: Exception) { }

        if (saved) callback.invoke()
    }
}
