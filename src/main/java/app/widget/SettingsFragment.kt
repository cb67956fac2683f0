/*
 * The settings tab builds every row in onCreateView, wiring each one to a listener object that is
 * handed this fragment, and fills the status lines at creation, again on each resume and after a
 * permission result. The shared state is fragmentView, cleared in onDestroyView so later callbacks
 * return early, and, inside one location sheet, the searchJob cell that all its listeners hold so
 * at most one place search job is kept at a time. Settings live in the "widget_mode_prefs" and
 * "widget_config" shared preferences. The companion helpers take every view they touch as
 * parameters, so they can run without the fragment's own fields.
 */
package app.widget

import app.widget3.TileType
import app.widget3.WeatherUtils
import app.widget3.WidgetTheme

import android.Manifest
import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.cyvinix.one4widgets.PaywallActivity
import com.cyvinix.one4widgets.R
import com.cyvinix.one4widgets.data.WeatherApi
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The settings tab of the main screen: rows that open the app's settings pages, permission and
 * data-source status lines, the weather location sheet, the default widget mode sheet and the
 * backup export and import.
 */
@Suppress("UNCHECKED_CAST")
class SettingsFragment : Fragment() {

    /** The page's root view, kept so a restore can refresh the labels it shows. */
    @JvmField
    var fragmentView: View? = null

    /** Set when the app details page was opened for background location; checked on resume. */
    @JvmField
    var pendingLocationRefresh = false

    /** Creates the backup file; the result writes the backup (BackupRestoreCallback kind 0). */
    val restoreLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.CreateDocument("application/json"), BackupRestoreCallback(this, 0) as ActivityResultCallback<Uri?>)

    /** Picks a backup file; the result restores from it (BackupRestoreCallback kind 1). */
    val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.OpenDocument(), BackupRestoreCallback(this, 1) as ActivityResultCallback<Uri?>)

    /**
     * Inflates the page, keeps the root in fragmentView and wires every row; requireViewById
     * throws if any listed id is missing from the layout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_settings, container, false)
        fragmentView = root
        val ctx = requireContext()
        // Row ids in MenuClickListener's action order.
        val actionRows = intArrayOf(
            R.id.settings_customize, R.id.settings_export_backup, R.id.settings_import_backup,
            R.id.settings_share_theme, R.id.settings_import_theme, R.id.settings_whats_new,
            R.id.settings_privacy, R.id.settings_consent, R.id.settings_report_bug,
            R.id.settings_more_apps, R.id.settings_rate, R.id.settings_contact,
            R.id.settings_music_access, R.id.settings_instagram, R.id.settings_x,
            R.id.settings_main_action, R.id.settings_notifications, R.id.settings_activity,
            R.id.settings_health, R.id.settings_battery, R.id.settings_autostart,
            R.id.settings_alarms, R.id.settings_regional, R.id.settings_music,
            R.id.settings_refresh, R.id.settings_tiles
        )
        // The index passed by forEachIndexed is the action number MenuClickListener gets, so the
        // position of an id in actionRows is its action: settings_rate, the eleventh id, gets
        // action 10. Inserting or reordering ids shifts the action of every later row.
        actionRows.forEachIndexed { action, id -> ViewCompat.requireViewById<View>(root, id).setOnClickListener(MenuClickListener(this, action)) }
        ViewCompat.requireViewById<View>(root, R.id.settings_your_widgets).setOnClickListener(NavigationClickListener(this, ctx, 0))
        ViewCompat.requireViewById<View>(root, R.id.settings_batch_appearance).setOnClickListener(NavigationClickListener(this, ctx, 1))
        ViewCompat.requireViewById<View>(root, R.id.settings_location).setOnClickListener { showLocationSheet(root) }
        ViewCompat.requireViewById<View>(root, R.id.settings_widget_mode).setOnClickListener { showWidgetModeSheet(root) }
        ViewCompat.requireViewById<View>(root, R.id.settings_calendar_sources).setOnClickListener {
            // Launched in the view's lifecycle scope, so the work stops when the view is
            // destroyed, not merely when the fragment is.
            viewLifecycleOwner.lifecycleScope.launch { CalendarSourcesSheet(this@SettingsFragment, ctx, root).show() }
        }
        // Fills the status lines once before the view is returned; onResume refreshes them again
        // whenever the page comes back into view.
        updateWidgetModeLabel(root)
        refreshPermissionStatus(root)
        refreshHealthStatus(root)
        return root
    }

    override fun onResume() {
        super.onResume()
        // Before onCreateView has run, or after onDestroyView, there is no view to refresh, so
        // nothing is done.
        val root = fragmentView ?: return
        // Back from a system page: permissions, the widget count and the sources may have changed.
        if (pendingLocationRefresh) {
            pendingLocationRefresh = false
        }
        refreshPermissionStatus(root)
        refreshHealthStatus(root)
        // A new count update is launched on every resume, tied to the view lifecycle like the
        // other refreshes.
        viewLifecycleOwner.lifecycleScope.launch { WidgetCountUpdater(requireContext(), root).update() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that onResume and onRequestPermissionsResult, arriving after the view is
        // gone, return early instead of writing to detached views.
        fragmentView = null
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val root = fragmentView ?: return
        refreshPermissionStatus(root)
        // Location granted from the location sheet: open it again so the lookup can start.
        if (requestCode == 1001 && hasLocationPermission()) {
            showLocationSheet(root)
        }
    }

    fun showToast(resId: Int) {
        Toast.makeText(requireContext(), resId, Toast.LENGTH_SHORT).show()
    }

    /**
     * Spreads args into getString's vararg, so getFormattedString(id, name) formats the resource's
     * first placeholder with name.
     */
    fun getFormattedString(resId: Int, vararg args: Any?): String = getString(resId, *args)

    fun openUrl(url: String) {
        // A device with no browser has nothing to open the link; the click then does nothing.
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
        }
    }

    fun openPaywall() {
        startActivity(Intent(requireContext(), PaywallActivity::class.java))
    }

    fun openAppSettings() {
        // Opens the system app details page for this package through the "package:" URI, where the
        // user can change the permissions.
        startActivity(Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + requireContext().packageName)))
    }

    fun hasLocationPermission(): Boolean {
        val ctx = requireContext()
        // Either fine or coarse location counts, so a user who granted only approximate location
        // is treated as having location access.
        return ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    /** Shows the stored default widget mode on its row. */
    fun updateWidgetModeLabel(view: View) {
        // With nothing stored the mode reads "ask", and any value other than "responsive" or
        // "fixed" also shows the ask label.
        val mode = requireContext().getSharedPreferences("widget_mode_prefs", Context.MODE_PRIVATE).getString("default_mode", "ask")
        view.findViewById<TextView>(R.id.settings_widget_mode_summary)?.setText(
            when (mode) {
                "responsive" -> R.string.settings_mode_responsive
                "fixed" -> R.string.settings_mode_fixed
                else -> R.string.settings_mode_ask
            }
        )
    }

    /** Updates the location summary and the granted/not granted line of each permission row. */
    fun refreshPermissionStatus(view: View) {
        val ctx = requireContext()
        view.findViewById<TextView>(R.id.settings_location_summary)?.text = locationSummary(ctx, this)
        // Notifications are read from the notification manager rather than a permission check, so
        // turning them off in system settings also shows as not granted.
        setStatus(view.findViewById(R.id.settings_notifications_status), NotificationManagerCompat.from(ctx).areNotificationsEnabled())
        // Below Android Q there is no runtime activity recognition permission, so the row always
        // shows granted there.
        setStatus(
            view.findViewById(R.id.settings_activity_status),
            Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(ctx, "android.permission.ACTIVITY_RECOGNITION") == PackageManager.PERMISSION_GRANTED
        )
        val alarms = ctx.getSystemService(AlarmManager::class.java)
        // Below Android S, or when no AlarmManager is returned, the alarms row shows granted
        // without checking.
        setStatus(view.findViewById(R.id.settings_alarms_status), Build.VERSION.SDK_INT < Build.VERSION_CODES.S || alarms == null || alarms.canScheduleExactAlarms())
    }

    /** Refreshes the Health Connect status and the calendar sources summary. */
    fun refreshHealthStatus(view: View) {
        val ctx = requireContext()
        // Both updaters are called in order inside one coroutine bound to the view lifecycle, so
        // they are cancelled together if the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            HealthStatusUpdater(this@SettingsFragment, view.findViewById(R.id.settings_health_status)).update()
            CalendarSummaryUpdater(this@SettingsFragment, ctx, view.findViewById(R.id.settings_calendar_sources_summary)).update()
        }
    }

    fun setStatus(statusView: TextView?, granted: Boolean) {
        // A layout without this status view is skipped silently.
        statusView ?: return
        statusView.setText(if (granted) R.string.perm_granted else R.string.perm_grant)
        // A granted row uses the theme's secondary text color; a missing grant uses the same fixed
        // color that showLocationStatus uses for errors.
        statusView.setTextColor(if (granted) WidgetTheme.getSecondaryTextColor(requireContext()) else Color.parseColor("#FFFFA726"))
    }

    private fun showWidgetModeSheet(root: View) {
        val ctx = requireContext()
        val sheet = BottomSheetDialog(ctx)
        val content = layoutInflater.inflate(R.layout.sheet_default_mode, null)
        // Kinds 0, 1 and 2 follow the ask, responsive and fixed rows; saveDefaultMode later closes
        // this sheet.
        ViewCompat.requireViewById<View>(content, R.id.mode_ask).setOnClickListener(ModeClickListener(ctx, this, root, sheet, 0))
        ViewCompat.requireViewById<View>(content, R.id.mode_responsive).setOnClickListener(ModeClickListener(ctx, this, root, sheet, 1))
        ViewCompat.requireViewById<View>(content, R.id.mode_fixed).setOnClickListener(ModeClickListener(ctx, this, root, sheet, 2))
        sheet.setContentView(content)
        sheet.show()
    }

    private fun showLocationSheet(root: View) {
        val ctx = requireContext()
        val sheet = BottomSheetDialog(ctx)
        val content = layoutInflater.inflate(R.layout.sheet_location, null)
        val current = ViewCompat.requireViewById<TextView>(content, R.id.loc_current)
        val query = ViewCompat.requireViewById<EditText>(content, R.id.loc_query)
        val results = ViewCompat.requireViewById<LinearLayout>(content, R.id.loc_results)
        val statusBox = ViewCompat.requireViewById<View>(content, R.id.loc_status_box)
        val statusTitle = ViewCompat.requireViewById<TextView>(content, R.id.loc_status_title)
        val statusMessage = ViewCompat.requireViewById<TextView>(content, R.id.loc_status_message)
        current.text = locationSummary(ctx, this)
        // One job at a time: a new search, a place pick or closing the sheet cancels the running one.
        val searchJob = Ref.ObjectRef<Any?>()
        ViewCompat.requireViewById<View>(content, R.id.loc_use_phone).setOnClickListener(
            LocationClickListener(this, sheet, results, statusTitle, statusBox, ctx, current, root, statusMessage)
        )
        ViewCompat.requireViewById<View>(content, R.id.loc_search).setOnClickListener(
            SearchClickListener(query, searchJob, results, this, current, statusBox, statusTitle, ctx, statusMessage, root, sheet)
        )
        query.setOnEditorActionListener(SearchEditorActionListener(query, searchJob, results, this, current, statusBox, statusTitle, ctx, statusMessage, root, sheet))
        query.addTextChangedListener(SearchTextWatcher(searchJob, results, statusTitle, statusBox, statusMessage))
        // The dismiss listener holds the same cell, so closing the sheet reaches whichever job was
        // stored last.
        sheet.setOnDismissListener(DismissListener(searchJob))
        sheet.setContentView(content)
        sheet.show()
    }

    companion object {

        /** Stores the default mode for newly placed widgets and closes the mode sheet. */
        @JvmStatic
        fun saveDefaultMode(context: Context, fragment: SettingsFragment, view: View, sheet: BottomSheetDialog, mode: String) {
            // apply() writes to disk in the background but updates the in-memory preferences at
            // once, so updateWidgetModeLabel already reads the new mode.
            context.getSharedPreferences("widget_mode_prefs", Context.MODE_PRIVATE).edit().putString("default_mode", mode).apply()
            fragment.updateWidgetModeLabel(view)
            sheet.dismiss()
        }

        /** The weather location line: the saved place, the phone's place, or "not set". */
        @JvmStatic
        fun locationSummary(context: Context, fragment: SettingsFragment): String {
            // With no stored location the line is "not set"; otherwise a blank name becomes the
            // unnamed label. A "manual" source shows the name alone, and any other source wraps it
            // in loc_from_phone, e.g. "Lisbon" becomes that string formatted with "Lisbon".
            if (!WeatherUtils.hasLocation(context)) return fragment.getString(R.string.loc_not_set)
            val name = WeatherUtils.locationName(context).ifBlank { fragment.getString(R.string.loc_unnamed) }
            return if (WeatherUtils.locationSource(context) == "manual") name else fragment.getString(R.string.loc_from_phone, name)
        }

        /** Shows a status line in the location sheet; with [isError] a retry hint follows it. */
        @JvmStatic
        fun showLocationStatus(titleView: TextView, context: Context, box: View, messageView: TextView, text: String, isError: Boolean) {
            titleView.text = text
            // Error lines use the fixed warning color, others the theme's primary text color; the
            // box is made visible in both cases.
            titleView.setTextColor(if (isError) Color.parseColor("#FFFFA726") else WidgetTheme.getPrimaryTextColor(context))
            titleView.visibility = View.VISIBLE
            if (isError) {
                messageView.setText(R.string.loc_retry_hint)
                messageView.visibility = View.VISIBLE
            } else {
                messageView.visibility = View.GONE
            }
            box.visibility = View.VISIBLE
        }

        @JvmStatic
        fun showSearchMessage(titleView: TextView, context: Context, box: View, messageView: TextView, text: String, isError: Boolean) =
            showLocationStatus(titleView, context, box, messageView, text, isError)

        /** While a search runs the status box shows "Searching"; afterwards the line is hidden. */
        @JvmStatic
        fun setSearchBusy(box: View, statusView: TextView, busy: Boolean) {
            // Turning busy off hides only the status line; the box stays as it was, so a status
            // shown afterwards reuses it.
            if (busy) {
                statusView.setText(R.string.loc_searching)
                statusView.visibility = View.VISIBLE
                box.visibility = View.VISIBLE
            } else {
                statusView.visibility = View.GONE
            }
        }

        /** Searches places for the typed query and lists them in [results]. */
        @JvmStatic
        fun runLocationSearch(
            editText: EditText, searchJob: Ref.ObjectRef<Any?>, results: LinearLayout, fragment: SettingsFragment,
            currentArea: TextView, box: View, statusTitle: TextView, context: Context, statusMessage: TextView,
            rootView: View, sheet: BottomSheetDialog
        ) {
            val query = editText.text.toString().trim()
            // An empty or whitespace-only query returns before anything changes, so earlier
            // results and any running job are left alone.
            if (query.isEmpty()) return
            (searchJob.element as? Job)?.cancel(null)
            results.removeAllViews()
            statusTitle.visibility = View.GONE
            setSearchBusy(box, statusMessage, true)
            val loader = PlaceListLoader(context, query, fragment, statusTitle, results, box, statusMessage, searchJob, currentArea, rootView, sheet)
            // Runs in the fragment's lifecycle scope, not the view's; the job is stored so the
            // next search or closing the sheet can cancel it.
            searchJob.element = fragment.lifecycleScope.launch { loader.load(this) }
        }

        /** Saves a picked search result as the manual weather location. */
        @JvmStatic
        fun applyWalkPlace(
            place: WeatherApi.Place, searchJob: Ref.ObjectRef<Any?>, context: Context, currentArea: TextView,
            results: LinearLayout, fragment: SettingsFragment, box: View, rootView: View, statusTitle: TextView,
            statusMessage: TextView, sheet: BottomSheetDialog
        ) {
            // Builds the place form of SearchClickListener and calls its onClick directly, passing
            // rootView as the clicked view.
            SearchClickListener(place, searchJob, context, currentArea, results, fragment, box, rootView, statusTitle, statusMessage, sheet).onClick(rootView)
        }

        /** Asks for "all the time" location so the weather can follow the phone in the background. */
        @JvmStatic
        fun showAutoLocationPrompt(fragment: SettingsFragment) {
            // The negative button has no listener, so it only closes the dialog; the positive
            // button goes to PermissionDialogListener kind 2.
            MaterialAlertDialogBuilder(fragment.requireContext())
                .setTitle(R.string.perm_location_title)
                .setMessage(R.string.loc_background_message)
                .setPositiveButton(R.string.perm_open_settings, PermissionDialogListener(fragment, 2))
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }

        /** One row per home tile: its name and the app it opens; a tap picks another app. */
        @JvmStatic
        fun buildTileRows(container: LinearLayout, context: Context, density: Float, fragment: SettingsFragment) {
            // Old rows are removed first, so calling this again rebuilds the list instead of
            // appending to it.
            container.removeAllViews()
            val prefs = context.getSharedPreferences("widget_config", Context.MODE_PRIVATE)
            // 12 dp in pixels, truncated: density 2.75 gives 33 and density 1.5 gives 18.
            val pad = (12 * density).toInt()
            for (tile in TileType.values()) {
                // A missing key and an empty string both mean no app was chosen and show the
                // default app label.
                val pkg = prefs.getString("tile_global_" + tile.key, "") ?: ""
                val app = if (pkg.isEmpty()) fragment.getString(R.string.tile_default_app) else try {
                    context.packageManager.getApplicationLabel(context.packageManager.getApplicationInfo(pkg, 0)).toString()
                } catch (e: PackageManager.NameNotFoundException) {
                    pkg
                }
                val row = LinearLayout(context).apply {
                    orientation = LinearLayout.VERTICAL
                    setPadding(pad, pad, pad, pad)
                    setOnClickListener(TileAppPicker(fragment, tile, container, context, density))
                }
                row.addView(TextView(context).apply {
                    text = fragment.getString(tile.titleRes)
                    textSize = 15f
                    setTextColor(WidgetTheme.getPrimaryTextColor(context))
                })
                row.addView(TextView(context).apply {
                    text = app
                    textSize = 12f
                    setTextColor(WidgetTheme.getSecondaryTextColor(context))
                })
                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so each row spans the
                // container.
                container.addView(row, LinearLayout.LayoutParams(-1, -2))
            }
        }
    }
}

/** The light tap the settings screen gives when a choice is saved. */
fun View.settingsHaptic() {
    // Uses the platform's virtual-key haptic constant, the same light tap as a soft button press.
    performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
}
