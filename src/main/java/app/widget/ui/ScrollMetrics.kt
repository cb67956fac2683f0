package app.widget.ui

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.provider.MediaStore

/**
 * Lists the installed music players the music widgets can follow, as (package, label) pairs sorted
 * by label: apps that open as a music player or offer a media browser service.
 */
class ScrollMetrics(private val context: Context) {
    fun load(): List<Pair<String, String>> {
        val pm = context.packageManager
        val found = ArrayList<ResolveInfo>()
        found += pm.queryIntentActivities(Intent(MediaStore.INTENT_ACTION_MUSIC_PLAYER), 0)
        found += pm.queryIntentActivities(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_MUSIC), 0)
        found += pm.queryIntentServices(Intent("android.media.browse.MediaBrowserService"), 0)
        val players = LinkedHashMap<String, String>()
        for (info in found) {
            val pkg = info.activityInfo?.packageName ?: info.serviceInfo?.packageName ?: continue
            if (pkg == context.packageName || pkg in players) continue
            val label = try {
                pm.getApplicationLabel(pm.getApplicationInfo(pkg, 0)).toString()
            } catch (e: Exception) {
                pkg
            }
            players[pkg] = label
        }
        return players.entries.map { it.key to it.value }.sortedBy { it.second.lowercase() }
    }
}
