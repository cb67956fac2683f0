/*
 * Shows wallpapers from WallpaperRepository in a two-column grid and lets the user apply one as
 * the device wallpaper. onViewCreated binds the hero header, wires the grid and adapter, then
 * loads the items while a progress bar is shown, falling back to an empty-state message. Applying
 * a wallpaper checks its URL, downloads the image into a cache folder on the IO dispatcher and
 * shares it through FileProvider. The image then goes to the default home app when it is one of
 * homePackages and accepts ATTACH_DATA, otherwise to the system crop-and-set screen.
 */
package app.widget

import android.app.WallpaperManager
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.catalog.CatalogViewBinder
import app.widget.callbacks.SwitchLambda
import app.widget.callbacks.WallpaperClickAction
import app.promo.WallpaperAdapter
import app.widget.ui.LayoutChangeListener
import com.cyvinix.one4widgets.R
import com.cyvinix.one4widgets.data.Wallpaper
import com.cyvinix.one4widgets.data.WallpaperRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

class WallpapersFragment : Fragment() {

    private lateinit var recyclerView: RecyclerView
    private lateinit var progressBar: ProgressBar
    private lateinit var textError: TextView
    private lateinit var adapter: WallpaperAdapter
    /**
     * Stays empty until a load returns a non-empty list; an empty result leaves it unchanged and
     * shows the message instead.
     */
    var wallpapers: List<Wallpaper> = emptyList()
        private set

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_wallpapers, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        CatalogViewBinder.bind(
            view.findViewById<ComposeView>(R.id.wallpapers_hero),
            getString(R.string.tab_wallpapers),
        )

        // The !! makes a layout missing any of these ids fail here rather than on first use.
        recyclerView = view.findViewById<RecyclerView>(R.id.recycler_wallpapers)!!
        progressBar = view.findViewById<ProgressBar>(R.id.progress_bar)!!
        textError = view.findViewById<TextView>(R.id.text_error)!!

        // The promo row opens the launcher's store page; a wallpaper opens the preview pager.
        adapter = WallpaperAdapter(WallpaperClickAction(16, this), SwitchLambda(12, this))

        // Two spans per row; SpanSizeLookup is handed this manager so it can size items against
        // it.
        val spanSizedLayoutManager = GridLayoutManager(requireContext(), 2).apply {
            spanSizeLookup = SpanSizeLookup(this)
        }
        recyclerView.layoutManager = spanSizedLayoutManager
        recyclerView.adapter = adapter
        recyclerView.addOnLayoutChangeListener(
            LayoutChangeListener(1, spanSizedLayoutManager),
        )

        progressBar.visibility = View.VISIBLE
        textError.visibility = View.GONE

        // This scope is cancelled when the view is destroyed, so the view updates below never run
        // against a dead view.
        viewLifecycleOwner.lifecycleScope.launch {
            val items = WallpaperRepository.loadWallpapers()
            progressBar.visibility = View.GONE
            if (items.isEmpty()) {
                textError.text = getString(R.string.walls_none)
                textError.visibility = View.VISIBLE
            } else {
                wallpapers = items
                adapter.items = items
            }
        }

    }

    private fun openWallpaper(wallpaper: Wallpaper, position: Int) {
        viewLifecycleOwner.lifecycleScope.launch {
            applyWallpaper(wallpaper)
        }
    }

    private suspend fun applyWallpaper(wallpaper: Wallpaper) {
        // The application context keeps the toasts and startActivity usable after the fragment
        // detaches; if it is already detached nothing happens.
        val context = context?.applicationContext ?: return
        try {
            Toast.makeText(context, R.string.walls_preparing, Toast.LENGTH_SHORT).show()

            // A non-https URL or one on another host becomes null, and the exception is caught
            // below and shown as the failure toast.
            val uri = wallpaper.url.toUri().validatedWallpaperUri() ?: throw IllegalArgumentException("Invalid wallpaper URL")
            val cacheDir = File(context.cacheDir, "wallpapers").apply { mkdirs() }
            val baseName = if (wallpaper.name.isBlank()) "wallpaper" else wallpaper.name
            // Any character the pattern forbids becomes an underscore, e.g. "Sunset/Blue*1" gives
            // "Sunset_Blue_1.jpg". Two wallpapers with the same cleaned name share, and overwrite,
            // one cached file.
            val safeName = FILENAME_REGEX.matcher(baseName).replaceAll("_")
            val file = File(cacheDir, "$safeName.jpg")
            // withContext suspends until the download finishes on the IO dispatcher, so the file
            // exists before a URI is made for it.
            withContext(Dispatchers.IO, DownloadWallpaperJob(uri, file, null) as suspend CoroutineScope.() -> Unit)

            // The authority must match a provider declared as packageName.fileprovider whose
            // shared paths include this cache folder, or this call throws.
            val wallpaperUri = FileProvider.getUriForFile(
                context,
                "${context.packageName}.fileprovider",
                file,
            )
            // If the fragment was removed during the download, no screen is started and the file
            // stays cached.
            if (isAdded) {
                startSetWallpaper(context, wallpaperUri)
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that stopping the coroutine is not reported to the user
            // as a failed apply.
            throw e
        } catch (_: Exception) {
            Toast.makeText(context, R.string.walls_apply_failed, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Blocking OkHttp call, so it must run off the main thread. A non-2xx response throws
     * IOException with the host and code, and both streams are closed by use after copying.
     */
    private fun downloadWallpaper(uri: Uri, file: File) {
        val request = Request.Builder().url(uri.toString()).build()
        val response = httpClient.newCall(request).execute()
        if (!response.isSuccessful) {
            throw IOException("Request to ${uri.host} returned ${response.code}")
        }
        response.body!!.byteStream().use {
            file.outputStream().use(it::copyTo)
        }
    }

    companion object {
        @JvmField
        val homePackages = setOf(
            "com.cyvinix.one4home",
            "com.cyvinix.one4home.debug",
        )
        /**
         * Matches every character other than letters, digits, dot, underscore, hyphen and space.
         */
        private val FILENAME_REGEX: Pattern = Pattern.compile("[^a-zA-Z0-9._\\- ]")
        /**
         * One client shared by all downloads, with 15 s to connect and 30 s between reads.
         */
        @JvmField
        val httpClient: OkHttpClient = OkHttpClient.Builder()
            .connectTimeout(15L, TimeUnit.SECONDS)
            .readTimeout(30L, TimeUnit.SECONDS)
            .build()

        /**
         * Resolves the default home activity; the package is null when there is none, and then the
         * crop screen is used.
         */
        private fun startSetWallpaper(context: Context, wallpaperUri: Uri) {
            val home = context.packageManager.resolveActivity(
                Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME),
                PackageManager.MATCH_DEFAULT_ONLY,
            )?.activityInfo?.packageName
            // The own launcher takes the image directly; otherwise the system crop screen is used.
            if (home in homePackages) {
                val attachData = Intent(Intent.ACTION_ATTACH_DATA).apply {
                    setPackage(home)
                    setDataAndType(wallpaperUri, "image/*")
                    clipData = ClipData.newUri(context.contentResolver, "wallpaper", wallpaperUri)
                    addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION,
                    )
                }
                // Starting only when something resolves avoids ActivityNotFoundException;
                // otherwise control falls through to the crop screen.
                if (attachData.resolveActivity(context.packageManager) != null) {
                    context.startActivity(attachData)
                    return
                }
            }
            // NEW_TASK is needed because an application context starts the activity, and the read
            // grant lets the receiver open the FileProvider URI.
            val cropAndSet = WallpaperManager.getInstance(context).getCropAndSetWallpaperIntent(wallpaperUri)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            context.startActivity(cropAndSet)
        }

        // Only https links to the wallpaper CDN are accepted.
        private fun Uri.validatedWallpaperUri(): Uri? =
            takeIf { scheme.equals("https", ignoreCase = true) && host.equals("cdn.wallpapers.example", ignoreCase = true) }

        /** Applies [wallpaper] for [fragment]; a null wallpaper does nothing. */
        @JvmStatic
        suspend fun applyWallpaper(fragment: WallpapersFragment, wallpaper: Wallpaper?) {
            if (wallpaper != null) fragment.applyWallpaper(wallpaper)
        }

        @JvmStatic
        fun updateTitle(wallpapers: List<Wallpaper>, textView: TextView, position: Int) {
            // An out-of-range position gives an empty title, e.g. position 5 in a three-item list,
            // and the view is then hidden.
            val title = wallpapers.getOrNull(position)?.name.orEmpty()
            textView.apply {
                text = title
                visibility = if (title.isBlank()) View.GONE else View.VISIBLE
            }
        }
    }
}
