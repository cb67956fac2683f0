/*
 * Routes a click to a handler chosen by the integer kind, casting the stored target to the type
 * that case expects. Most cases close an activity or dismiss a dialog, while kind 1 saves a folder
 * widget's chosen apps, refreshes the widget and hands its id back as the activity result. The
 * kind and the target must agree, or the cast throws ClassCastException when the view is clicked.
 * A kind with no matching case, such as 11, falls out of the switch and the click does nothing.
 */
package app.widget.ui;

import android.app.Activity;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.cyvinix.one4widgets.AdGuardConfigActivity;
import com.cyvinix.one4widgets.FolderAppsConfigActivity;
import com.cyvinix.one4widgets.NoteEditorActivity;
import com.cyvinix.one4widgets.PaywallActivity;
import com.cyvinix.one4widgets.PermissionSetupActivity;
import com.cyvinix.one4widgets.QuoteActivity;
import com.cyvinix.one4widgets.R;
import com.cyvinix.one4widgets.SettingsPageActivity;
import com.cyvinix.one4widgets.YourWidgetsActivity;
import app.promo.WallpaperAdapter;
import app.widget.CustomizeFragment;
import app.widget.render.WidgetUpdater;
import app.widget3.WidgetHelper;
import app.widget3.WidgetUtils;

import java.util.List;

/**
 * {@link View.OnClickListener} whose handler is selected by {@code kind};
 * {@code target} is the object the handler acts on.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    /**
     * Held as Object because its type depends on kind, and it is checked only by the cast in
     * onClick.
     */
    public final Object target;

    public ClickDispatcher(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        switch (kind) {
            case 0:
                ((AdGuardConfigActivity) target).finish();
                break;
            case 1:
                final FolderAppsConfigActivity act = (FolderAppsConfigActivity) target;
                // With no app selected, only a toast is shown and the activity stays open, so the
                // user can keep choosing.
                if (act.selectedApps.isEmpty()) {
                    Toast.makeText(act, R.string.folder_config_empty, Toast.LENGTH_SHORT).show();
                } else {
                    final SharedPreferences.Editor editor =
                            act.getSharedPreferences("folder_apps_data", Context.MODE_PRIVATE).edit();
                    // Only the first four selections are stored, because the widget has four
                    // slots.
                    final List<String> grouped =
                            kotlin.collections.CollectionsKt.take(act.selectedApps, 4);
                    for (int slot = 1; slot <= 4; slot++) {
                        final String key =
                                WidgetUpdater.folderAppKey(act.widgetId, slot);
                        // getOrNull yields null past the end of the list, so with two apps
                        // selected slots 1 and 2 are written and slots 3 and 4 are removed,
                        // clearing apps left from an earlier save.
                        final String value =
                                (String) kotlin.collections.CollectionsKt.getOrNull(grouped, slot - 1);
                        if (value != null) {
                            editor.putString(key, value);
                        } else {
                            editor.remove(key);
                        }
                    }
                    // apply updates the in-memory preferences at once, so reads later in this
                    // process, like the refresh below, see the new slots.
                    editor.apply();
                    final AppWidgetManager manager = AppWidgetManager.getInstance(act);
                    WidgetUpdater.updateFolderApps(act, manager, act.widgetId);
                    // The check short-circuits, so a negative id is registered without reading the
                    // placed flag.
                    if (act.widgetId < 0
                            || !act.getSharedPreferences("widget_config", Context.MODE_PRIVATE)
                                    .getBoolean("placed_" + act.widgetId, false)) {
                        WidgetHelper.registry.onWidgetPlaced(act, act.widgetId);
                    }
                    // App widget configuration activities return RESULT_OK with the widget id so
                    // the host keeps the widget.
                    act.setResult(Activity.RESULT_OK,
                            new Intent().putExtra(
                                    AppWidgetManager.EXTRA_APPWIDGET_ID, act.widgetId));
                    act.finish();
                }
                break;
            case 2:
                ((NoteEditorActivity) target).finish();
                break;
            case 3:
                ((PaywallActivity) target).finish();
                break;
            case 4:
                ((PermissionSetupActivity) target).finish();
                break;
            case 5:
                ((QuoteActivity) target).finish();
                break;
            case 6:
                ((SettingsPageActivity) target).finish();
                break;
            case 7:
                ((YourWidgetsActivity) target).finish();
                break;
            case 8:
                ((WallpaperAdapter) target).listener.invoke();
                break;
            case 9:
                final CustomizeFragment cf = (CustomizeFragment) target;
                // getActivity returns null when the fragment is not attached, so finishing is
                // skipped in that case.
                final androidx.fragment.app.FragmentActivity hostCallback = cf.getActivity();
                final Activity host = hostCallback;
                if (host != null) host.finish();
                break;
            case 10:
                final Dialog dialog = (Dialog) target;
                dialog.dismiss();
                break;
            case 12:
                final com.google.android.material.bottomsheet.BottomSheetDialog sheet = (com.google.android.material.bottomsheet.BottomSheetDialog) target;
                sheet.dismiss();
                break;
        }
    }
}
