/*
 * Handles the two action buttons of the wallpaper preview dialog, and both act on the wallpaper
 * currently shown in the pager. The public constructor used fixes the mode, and the two
 * constructors differ only in whether the fragment or the dialog comes first. Mode 0 queues a
 * download with the system DownloadManager. Any other mode closes the dialog and applies the
 * wallpaper in a coroutine.
 */
package app.widget

import android.app.Dialog
import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.cyvinix.one4widgets.R
import com.cyvinix.one4widgets.data.Wallpaper
import kotlinx.coroutines.launch

class WallpaperClickListener private constructor(
    private val mode: Int,
    private val fragment: WallpapersFragment,
    private val dialog: Dialog,
    private val filtered: List<Wallpaper>,
    private val pager: ViewPager2
) : View.OnClickListener {

    // Downloads the current wallpaper
    constructor(fragment: WallpapersFragment, dialog: Dialog, filtered: List<Wallpaper>, pager: ViewPager2) :
        this(0, fragment, dialog, filtered, pager)

    // Applies the current wallpaper
    constructor(dialog: Dialog, fragment: WallpapersFragment, filtered: List<Wallpaper>, pager: ViewPager2) :
        this(1, fragment, dialog, filtered, pager)

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val currentWall = filtered[pager.currentItem]
                try {
                    val context = fragment.requireContext()
                    // Only download over HTTPS from the wallpaper CDN
                    val uri = Uri.parse(currentWall.url).takeIf {
                        it.scheme.equals("https", ignoreCase = true) &&
                            it.host.equals("cdn.images.example", ignoreCase = true)
                    } ?: throw IllegalArgumentException("Invalid wallpaper URL")
                    val name = currentWall.name
                    // A blank name falls back to a fixed base. The regex then turns every
                    // character other than letters, digits, dot, underscore, hyphen and space into
                    // an underscore, so "Sun/Set?" becomes "Sun_Set_.jpg".
                    val baseName = if (name.isBlank()) "wallpaper" else name
                    val fileName = Regex("[^a-zA-Z0-9._\\- ]").replace(baseName, "_") + ".jpg"
                    val request = DownloadManager.Request(uri)
                    request.setTitle(fileName)
                    request.setDescription(fragment.getString(R.string.walls_downloading))
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    // The file goes into a subfolder of the shared Pictures directory, and the
                    // notification stays after the download completes.
                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, "ExampleApp/$fileName")
                    val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                    downloadManager.enqueue(request)
                    Toast.makeText(context, R.string.walls_downloading, Toast.LENGTH_SHORT).show()
                } catch (e: Exception) {
                    Toast.makeText(fragment.requireContext(), R.string.walls_download_failed, Toast.LENGTH_SHORT).show()
                }
                dialog.dismiss()
            }
            else -> {
                val currentWall = filtered[pager.currentItem]
                dialog.dismiss()
                // The wallpaper is read before dismissing. The work runs in the view lifecycle
                // scope, so it is cancelled if the fragment's view is destroyed.
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    WallpapersFragment.applyWallpaper(fragment, currentWall)
                }
            }
        }
    }
}
