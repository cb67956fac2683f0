/*
 * Maps a fixed integer action id to one settings-screen action when a view is clicked: starting
 * activities, opening links, showing dialogs or bottom sheets, or requesting runtime permissions.
 * Each listener is bound at construction to one owning SettingsFragment and one id, and onClick
 * runs only the branch for that id before returning. Backup export, backup import, theme sharing
 * and theme pasting first check a pro flag in the "pro_data" preferences and open the paywall when
 * it is absent or false. Theme sharing packs the theme_prefs values into Base64-encoded JSON
 * behind a text prefix, and the paste dialog pre-fills itself from the clipboard only when the
 * clipboard text starts with that same prefix.
 */
package app.widget

import app.widget.callbacks.SwitchLambda
import app.widget.ui.ClickDispatcher
import app.widget.ui.DialogPresetHandler
import app.dispatch.DispatchLambda
import app.listeners.FormLoadedListener
import app.results.ResultCallback
import app.shared.SetBuilder
import app.version.PurchaseHandler
import app.widget3.AutoStartLauncher
import app.widget3.CancelResetListener
import app.widget3.DiagnosticsReporter
import app.widget3.DismissResetListener
import app.widget3.WidgetHelper
import app.widget3.WidgetUtils

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Base64
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.core.app.NotificationManagerCompat

import com.google.android.gms.internal.consent_sdk.Y0_2
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.cyvinix.one4widgets.CustomizeActivity
import com.cyvinix.one4widgets.HealthPermissionActivity
import com.cyvinix.one4widgets.MainActivity
import com.cyvinix.one4widgets.R

import org.json.JSONObject

/**
 * Click handler for the settings screen; [actionId] selects which action runs.
 */
class MenuClickListener(
    private val owner: SettingsFragment,
    private val actionId: Int
) : View.OnClickListener {

    /**
     * The clicked view is ignored; only actionId picks the branch. Every branch ends in return,
     * and any id outside 0 to 24, negatives included, falls to the else branch and opens the
     * tile-actions sheet.
     */
    override fun onClick(view: View) {
        when (actionId) {
            0 -> { owner.startActivity(Intent(owner.requireContext(), CustomizeActivity::class.java)); return }
            
            1 -> { // Export backup
                // The flag is read fresh on every click with a default of false, so a missing
                // preference or key sends the user to the paywall. Branches 2, 3 and 4 repeat this
                // same check.
                if (owner.requireContext().getSharedPreferences("pro_data", Context.MODE_PRIVATE).getBoolean("is_pro", false)) {
                    // The launcher input is a suggested JSON file name, and the null second
                    // argument means no launch options.
                    owner.restoreLauncher.launch("one4widgets-backup.json", null)
                } else {
                    owner.openPaywall()
                }
                return
            }

            2 -> { // Import backup
                if (owner.requireContext().getSharedPreferences("pro_data", Context.MODE_PRIVATE).getBoolean("is_pro", false)) {
                    // Accepted MIME types end in a wildcard, so a file of any type can still be
                    // chosen.
                    owner.permissionLauncher.launch(arrayOf("application/json", "text/plain", "*/*"), null)
                } else {
                    owner.openPaywall()
                }
                return
            }

            3 -> { // Share theme
                if (owner.requireContext().getSharedPreferences("pro_data", Context.MODE_PRIVATE).getBoolean("is_pro", false)) {
                    val sp = owner.requireContext().getSharedPreferences("theme_prefs", Context.MODE_PRIVATE)
                    // Each theme setting goes under a one-letter key, with its read default when
                    // unset, for example darkness 50 and glass level 3. A null saved_accents
                    // string is turned into an empty string, so "p" is always written.
                    val payload = JSONObject().apply {
                        put("a", sp.getInt("custom_accent", 0))
                        put("s", sp.getInt("widget_bg_style", 0))
                        put("c", sp.getInt("custom_bg_color", 0))
                        put("m", sp.getBoolean("material_you", false))
                        put("d", sp.getInt("my_darkness", 50))
                        put("g", sp.getInt("gradient_preset", 0))
                        put("f", sp.getInt("widget_font", 0))
                        put("p", sp.getString("saved_accents", "") ?: "")
                        put("r", sp.getInt("corner_style", 0))
                        put("t", sp.getInt("widget_theme_mode", 0))
                        put("l", sp.getInt("glass_level", 3))
                    }.toString()

                    // NO_WRAP keeps the Base64 on one line, so the shared text is a single token;
                    // the prefix is what branch 4 checks on the clipboard. Kotlin's toByteArray
                    // encodes the JSON as UTF-8.
                    val encoded = "O4W1:" + Base64.encodeToString(payload.toByteArray(), Base64.NO_WRAP)
                    val intent = Intent(Intent.ACTION_SEND).apply {
                        type = "text/plain"
                        putExtra(Intent.EXTRA_SUBJECT, owner.getString(R.string.share_theme_subject))
                        putExtra(Intent.EXTRA_TEXT, encoded)
                    }
                    // The chooser makes the system show an app picker for the send intent.
                    owner.startActivity(Intent.createChooser(intent, owner.getString(R.string.share_theme_chooser)))
                } else {
                    owner.openPaywall()
                }
                return
            }

            4 -> { // Import/Paste
                if (owner.requireContext().getSharedPreferences("pro_data", Context.MODE_PRIVATE).getBoolean("is_pro", false)) {
                    val ctx = owner.requireContext()
                    // Multi-line input is allowed so a pasted code that the sharing app wrapped
                    // still fits.
                    val tiv = EditText(ctx).apply {
                        hint = owner.getString(R.string.import_theme_hint)
                        isSingleLine = false
                    }
                    
                    var clipText = ""
                    // Any clipboard failure is swallowed and leaves the field empty. Only the
                    // first clip item is read, and only text starting with the prefix is kept, so
                    // a copied link, for example, is not pasted.
                    try {
                        val cm = owner.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        val clip = cm.primaryClip?.getItemAt(0)?.text?.toString() ?: ""
                        if (clip.startsWith("O4W1:")) clipText = clip
                    } catch (e: Exception) {}
                    
                    tiv.setText(clipText)
                    
                    // 20 dp converted to pixels; at density 2.0 this gives 40 px at the sides, 20
                    // px at the top and none at the bottom.
                    val margin = (20 * owner.resources.displayMetrics.density).toInt()
                    val container = FrameLayout(ctx).apply {
                        setPadding(margin, margin / 2, margin, 0)
                        addView(tiv)
                    }
                    
                    // The apply handler receives the EditText itself rather than a copied string.
                    // The cancel button has a null listener, so it only closes the dialog.
                    MaterialAlertDialogBuilder(ctx)
                        .setTitle(R.string.import_theme_title)
                        .setView(container)
                        .setPositiveButton(R.string.import_theme_apply, DialogPresetHandler(ctx, tiv, owner, 1))
                        .setNegativeButton(android.R.string.cancel, null)
                        .show()
                } else {
                    owner.openPaywall()
                }
                return
            }

            5 -> { // What's New
                // createBottomSheet returns a pair that is split into the sheet and its inflated
                // view. The !! throws if the layout has no whats_new_ok view.
                val (sheet, inflate) = WidgetHelper.createBottomSheet(owner.requireContext(), R.layout.sheet_whats_new, false)
                inflate.findViewById<View>(R.id.whats_new_ok)!!.setOnClickListener(ClickDispatcher(12, sheet))
                // The flag is set and both listeners are attached before show, so they are in
                // place for any dismiss or cancel of this sheet.
                WidgetUtils.initialized = true
                sheet.setOnDismissListener(DismissResetListener())
                sheet.setOnCancelListener(CancelResetListener())
                sheet.show()
                return
            }

            6 -> { owner.openUrl("https://studio.example/widgets/privacy"); return }

            7 -> { // Consent
                val act = owner.requireActivity()
                // One completion object is shared by the form-loaded path and PurchaseHandler, so
                // both paths end at the same callback.
                val done = SwitchLambda(11, owner)
                val form: Y0_2 = SetBuilder.build(act)
                form.c(act, ResultCallback(7), 
                    FormLoadedListener(10, DispatchLambda(10, form, act, done)), 
                    PurchaseHandler(act, 3, done))
                return
            }

            8 -> { // Report Bug
                DiagnosticsReporter.sendDiagnosticsEmail(owner.requireActivity(), owner.getString(R.string.email_subject_bug), 0)
                return
            }

            9 -> { owner.openUrl("https://play.google.com/store/apps/details?id=com.example.widgets"); return }

            10 -> { // Rate
                try {
                    // The market: scheme targets an installed store app. When no app handles it,
                    // startActivity throws and the catch opens the store web page instead.
                    owner.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.widgets")))
                } catch (e: Exception) {
                    owner.openUrl("https://play.google.com/store/apps/details?id=com.example.widgets")
                }
                return
            }

            11 -> { // Contact
                // ACTION_SENDTO with a mailto: URI limits the targets to apps that handle mail.
                val intent = Intent(Intent.ACTION_SENDTO).apply {
                    data = Uri.parse("mailto:support@studio.example")
                    putExtra(Intent.EXTRA_SUBJECT, owner.getString(R.string.email_subject_contact))
                }
                owner.startActivity(Intent.createChooser(intent, owner.getString(R.string.email_chooser)))
                return
            }

            12 -> { owner.startActivity(Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS")); return }
            
            13 -> { owner.openUrl("https://instagram.com/examplestudio"); return }
            
            14 -> { owner.openUrl("https://x.com/examplestudio"); return }
            
            // If the host is not a MainActivity, the safe cast gives null and nothing happens.
            15 -> { (owner.host as? MainActivity)?.onSettingsAction(true); return }

            16 -> { // Notification permission / settings
                val mgr = NotificationManagerCompat.from(owner.requireContext())
                // The runtime permission prompt is used only on API 33 and above when
                // notifications are off. Otherwise the settings page opens: on API 34 with
                // notifications on, and on API 32 even with them off. Request code 1004 tells this
                // result apart in the fragment.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !mgr.areNotificationsEnabled()) {
                    owner.requestPermissions(arrayOf("android.permission.POST_NOTIFICATIONS"), 1004)
                } else {
                    val ctx = owner.requireContext()
                    // From API 26 the app's own notification page is opened by package extra;
                    // older versions fall back to the app details page addressed by a package:
                    // URI.
                    val settingsIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        Intent("android.settings.APP_NOTIFICATION_SETTINGS").apply {
                            putExtra("android.provider.extra.APP_PACKAGE", ctx.packageName)
                        }
                    } else {
                        Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:${ctx.packageName}"))
                    }
                    try { owner.startActivity(settingsIntent) } catch (e: Exception) {}
                }
                return
            }

            17 -> { // Activity Recognition Permission
                // ACTIVITY_RECOGNITION is a runtime permission only from API 29, so on older
                // versions this click does nothing. Request code 1002 identifies the result.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    owner.requestPermissions(arrayOf("android.permission.ACTIVITY_RECOGNITION"), 1002)
                }
                return
            }

            18 -> { // Health permissions
                owner.startActivity(Intent(owner.requireContext(), HealthPermissionActivity::class.java))
                return
            }

            19 -> { // Battery Optimization
                val ctx = owner.requireContext()
                // The positive and neutral buttons share PermissionDialogListener and differ only
                // in its mode argument, 0 or 1.
                MaterialAlertDialogBuilder(ctx)
                    .setTitle(R.string.health_battery_dialog_title)
                    .setMessage(R.string.health_battery_dialog_message)
                    .setPositiveButton(R.string.health_battery_open_optimization, PermissionDialogListener(owner, 0))
                    .setNeutralButton(R.string.health_battery_open_app_settings, PermissionDialogListener(owner, 1))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show()
                return
            }

            20 -> { // Autostart
                AutoStartLauncher.launchAutoStartSettings(owner.requireContext())
                return
            }

            21 -> { // Alarm Permission
                // The package: URI aims the exact-alarm screen at this app; if no activity can
                // open it, the exception is swallowed and nothing happens.
                try { owner.startActivity(Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM", Uri.parse("package:${owner.requireContext().packageName}"))) } catch (e: Exception) {}
                return
            }

            22 -> { // Regional Settings
                // Branches 22 to 24 open the same settings host and differ only in the page key:
                // "regional", "music" or "refresh".
                owner.startActivity(SetBuilder.settingsPageIntent(owner.requireContext(), "regional"))
                return
            }

            23 -> { // Music Settings
                owner.startActivity(SetBuilder.settingsPageIntent(owner.requireContext(), "music"))
                return
            }

            24 -> { // Refresh Settings
                owner.startActivity(SetBuilder.settingsPageIntent(owner.requireContext(), "refresh"))
                return
            }

            else -> { // Tile Actions
                val ctx = owner.requireContext()
                val (sheet, inflate) = WidgetHelper.createBottomSheet(ctx, R.layout.sheet_tile_actions, false)
                // The row builder gets the tile_rows container, the context, the screen density
                // and the fragment; the !! throws if the layout has no tile_rows view.
                SettingsFragment.buildTileRows(inflate.findViewById<LinearLayout>(R.id.tile_rows)!!, ctx, owner.resources.displayMetrics.density, owner)
                sheet.show()
                return
            }
        }
    }
}
