/*
 * Loads the app list on the IO dispatcher through AppLoader, then sets an AppListAdapter built
 * from that list on the RecyclerView, back on the calling context.
 */
package app.widget.ui

import androidx.recyclerview.widget.RecyclerView
import com.cyvinix.one4widgets.FolderAppsConfigActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FolderAppsLoader(
    private val recyclerView: RecyclerView,
    private val activity: FolderAppsConfigActivity,
) {
    suspend fun load() {
        val apps = withContext(Dispatchers.IO, AppLoader(activity, null) as suspend CoroutineScope.() -> List<AppEntry>)
        recyclerView.adapter = AppListAdapter(activity, apps)
    }
}
