/*
 * Handles clicks on the widget configuration screen, with kind choosing what happens. Kinds 0 to 5
 * open the main app's location screen, run the activity's permission action, ask for the
 * notification permission, open the health permission screen, show the per-tile tap dialog, or
 * send a diagnostics report. Any other kind opens the stock configuration screen. Each handler
 * reads appWidgetId, provider and previewState from the activity when the click happens, not when
 * the listener is built, so changes made in between are picked up.
 */
package app.widget.ui;

import app.widget3.DiagnosticsReporter;
import app.widget3.IndividualTapsListener;
import app.widget3.TileType;
import app.widget3.WidgetHelper;

import android.Manifest;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.cyvinix.one4widgets.HealthPermissionActivity;
import com.cyvinix.one4widgets.MainActivity;
import com.cyvinix.one4widgets.R;
import com.cyvinix.one4widgets.StockConfigActivity;
import com.cyvinix.one4widgets.WidgetConfigActivity;

import java.util.List;

/**
 * Click handlers of {@link WidgetConfigActivity}, selected by {@code kind}.
 */
public final class WidgetConfigClick implements View.OnClickListener {

    public final int kind;
    public final WidgetConfigActivity activity;

    /** @param kind selects the click handler */
    public WidgetConfigClick(final WidgetConfigActivity activity, final int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        final WidgetConfigActivity act = activity;
        switch (kind) {
            case 0: {
                // CLEAR_TOP with SINGLE_TOP reuses a MainActivity already in the task and delivers
                // the intent to it, instead of stacking a new copy on top.
                final Intent i = new Intent(act, MainActivity.class)
                        .putExtra("open_location", true)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_SINGLE_TOP);
                act.startActivity(i);
                break;
            }
            case 1:
                act.handlePermissionAction();
                break;
            case 2: {
                // POST_NOTIFICATIONS is a runtime permission only from Android 13 (Tiramisu), so
                // on older versions this click does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    act.notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
                break;
            }
            case 3: {
                act.startActivity(new Intent(act, HealthPermissionActivity.class));
                break;
            }
            case 4: {
                final int widgetId = act.appWidgetId;
                final String provider = act.provider;
                final LinearLayout layout = new LinearLayout(act);
                layout.setOrientation(LinearLayout.VERTICAL);
                // This padding is in raw pixels, whereas the views below scale their padding by
                // screen density.
                layout.setPadding(24, 12, 24, 12);

                final SwitchCompat individualSwitch = new SwitchCompat(act, null);
                individualSwitch.setText(act.getString(R.string.individual_taps_enable));
                {
                    final SharedPreferences prefs =
                            act.getSharedPreferences("widget_config", Context.MODE_PRIVATE);
                    final String key = "individual_taps_" + widgetId;
                    // contains separates an unset key, kept as null, from a stored false. For
                    // example, with no per-widget key and the global key stored as false, the
                    // switch starts off.
                    final Boolean per = prefs.contains(key)
                            ? prefs.getBoolean(key, true) : null;
                    final Boolean glob = prefs.contains("individual_taps_global")
                            ? prefs.getBoolean("individual_taps_global", true) : null;
                    // Per-widget setting wins over the global one; default is enabled.
                    individualSwitch.setChecked(per != null ? per : (glob != null ? glob : true));
                }
                // The listener is attached only after setChecked, so setting the initial state
                // does not report a change.
                individualSwitch.setOnCheckedChangeListener(new IndividualTapsListener(act, widgetId));
                layout.addView(individualSwitch);

                final TextView summary = new TextView(act);
                summary.setText(act.getString(R.string.individual_taps_summary));
                summary.setTextSize(13);
                summary.setTextColor(act.getColor(R.color.text_secondary));
                // A 4 dp gap converted to pixels; at density 2.0 that is 8 px above and 16 px
                // below the summary.
                final int summaryPad = (int) (4 * summary.getResources().getDisplayMetrics().density);
                summary.setPadding(0, summaryPad, 0, summaryPad * 2);
                layout.addView(summary);

                // One tappable row is built for each tile type of this provider, in list order.
                final List<TileType> types = WidgetHelper.tileTypes(provider);
                for (TileType t : types) {
                    final TextView tv = new TextView(act);
                    tv.setText(act.getString(t.titleRes));
                    tv.setTextSize(16);
                    tv.setTextColor(act.getColor(R.color.text_primary));
                    final int pad = (int) (14 * tv.getResources().getDisplayMetrics().density);
                    tv.setPadding(0, pad, 0, pad);
                    // Each row is at least 48 dp tall, so it gives a full-size touch target even
                    // when the text is short.
                    tv.setMinimumHeight((int) (48 * tv.getResources().getDisplayMetrics().density));
                    tv.setOnClickListener(new DialogClickListener(act, widgetId, t, 2));
                    layout.addView(tv);
                }

                final com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(act);
                builder.setTitle(R.string.individual_taps_title);
                builder.setView(layout);
                // A null listener still closes the dialog when OK is pressed, and the switch has
                // already saved any change.
                builder.setPositiveButton(android.R.string.ok, null);
                builder.show();
                break;
            }
            case 5: {
                // The readable name from the registry is used when one exists; otherwise the
                // provider's last dotted segment is used, so "a.b.ClockWidget" gives
                // "ClockWidget", and a name with no dot is kept whole.
                final WidgetInfo info = WidgetInfoRegistry.findByClassName(act.provider);
                String widgetName = info != null ? info.resolveName(act) : null;
                if (widgetName == null) {
                    final String simpleName = act.provider;
                    widgetName = kotlin.text.StringsKt.substringAfterLast(simpleName, '.', simpleName);
                }
                DiagnosticsReporter.sendDiagnosticsEmail(act,
                        act.getString(R.string.report_subject_widget, widgetName),
                        act.appWidgetId);
                break;
            }
            default: {
                // When previewState is set, the fixed id 2147483640 is passed instead of the
                // activity's widget id.
                act.startActivity(new Intent(act, StockConfigActivity.class)
                        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
                                act.previewState != null ? 2147483640 : act.appWidgetId));
                break;
            }
        }
    }
}
