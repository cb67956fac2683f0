/*
 * Runs a place search for the typed query and fills the search sheet with one tappable row per
 * result. load() searches on the IO dispatcher, then on the caller's dispatcher clears the busy
 * state and either shows a message or builds the rows. Tapping a row hands its place and the
 * sheet's views to SettingsFragment.applyWalkPlace.
 */
package app.widget

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.widget3.LocationStatus
import app.widget3.PlaceSearchTask
import app.widget3.WidgetTheme
import com.cyvinix.one4widgets.data.WeatherApi
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.cyvinix.one4widgets.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class PlaceListLoader(
    private val context: Context,
    private val query: String,
    private val host: SettingsFragment,
    private val summaryView: TextView,
    private val container: LinearLayout,
    private val emptyView: View,
    private val statusView: TextView,
    private val navigator: Ref.ObjectRef<Any?>,
    private val titleView: TextView,
    private val rootView: View,
    private val sheet: BottomSheetDialog
) {
    suspend fun load(scope: CoroutineScope) {
        val res = withContext(Dispatchers.IO) { PlaceSearchTask(context, query).run() }
        // If the calling scope was cancelled during the search, the results are dropped and every
        // view is left untouched, including the busy state.
        if (!scope.isActive) return

        SettingsFragment.setSearchBusy(emptyView, statusView, false)
        @Suppress("UNCHECKED_CAST")
        val places = res.places as List<WeatherApi.Place>

        if (places.isEmpty()) {
            // Service and network failures get their own text, and any other failure value shows
            // the generic no-places text. Retry is offered for every outcome except NO_MATCH.
            val msgRes = when (res.failure) {
                LocationStatus.SERVICE -> R.string.loc_service_error
                LocationStatus.NETWORK -> R.string.loc_network_error
                else -> R.string.loc_none
            }
            val showRetry = res.failure != LocationStatus.NO_MATCH
            SettingsFragment.showSearchMessage(
                summaryView,
                context,
                emptyView,
                statusView,
                host.getString(msgRes),
                showRetry
            )
            return
        }

        summaryView.visibility = View.GONE
        val dp = host.resources.displayMetrics.density

        for (place in places) {
            val row = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                // Padding is 14 dp on the sides and 10 dp top and bottom, scaled by screen density
                // and truncated to whole pixels.
                setPadding((14 * dp).toInt(), (10 * dp).toInt(), (14 * dp).toInt(), (10 * dp).toInt())
                setBackgroundResource(R.drawable.deco_mode_option)
                // Each listener captures its own place, so a tap applies that row's result.
                setOnClickListener {
                    SettingsFragment.applyWalkPlace(
                        place,
                        navigator,
                        context,
                        titleView,
                        container,
                        host,
                        emptyView,
                        this@PlaceListLoader.rootView,
                        summaryView,
                        statusView,
                        sheet
                    )
                }
            }

            val titleText = TextView(context).apply {
                text = place.displayName
                textSize = 14f
                setTextColor(WidgetTheme.getPrimaryTextColor(context))
                typeface = Typeface.DEFAULT_BOLD
            }
            row.addView(titleText)

            // Region and country are de-duplicated, and each is dropped when blank or equal to the
            // title, ignoring case. For example, title Paris, region Île-de-France and country
            // France give "Île-de-France, France". Title, region and country all Monaco give an
            // empty string and no second line.
            val subtitle = listOf(place.region, place.country)
                .distinct()
                .filter { it.isNotBlank() && !it.equals(place.displayName, ignoreCase = true) }
                .joinToString(", ")

            if (!subtitle.isBlank()) {
                val subText = TextView(context).apply {
                    text = subtitle
                    textSize = 12f
                    setTextColor(WidgetTheme.getSecondaryTextColor(context))
                }
                row.addView(subText)
            }

            // Rows are full width with wrapped height, and each sits 8 dp below the previous
            // child.
            val lp = LinearLayout.LayoutParams(-1, -2).apply {
                topMargin = (8 * dp).toInt()
            }
            // Rows are appended, and this method does not clear the container first.
            container.addView(row, lp)
        }
    }
}
