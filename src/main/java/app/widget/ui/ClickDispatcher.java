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
import app.catalog.WidgetActions;
import app.promo.WallpaperAdapter;
import app.widget.CustomizeFragment;
import app.widget.render.WidgetUpdater;
import app.widget3.SlotView;
import app.widget3.WidgetHelper;
import app.widget3.WidgetUtils;

import java.util.List;

/**
 * {@link View.OnClickListener} whose handler is selected by {@code kind};
 * {@code target} is the object the handler acts on.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * kind picks the handler and target must be of the type that case casts to, or the click
     * throws ClassCastException; any kind above 16 falls to the default branch.
     */
    public final int kind;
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
                // With nothing selected, nothing is saved and the activity stays open so the user
                // can still pick apps.
                if (act.selectedApps.isEmpty()) {
                    Toast.makeText(act, R.string.folder_config_empty, Toast.LENGTH_SHORT).show();
                } else {
                    final SharedPreferences.Editor editor =
                            act.getSharedPreferences("folder_apps_data", Context.MODE_PRIVATE).edit();
                    final List<String> grouped =
                            kotlin.collections.CollectionsKt.take(act.selectedApps, 4);
                    // All four slots are written every time; a slot with no value has its key
                    // removed so an earlier save cannot linger in it.
                    for (int slot = 1; slot <= 4; slot++) {
                        final String key =
                                WidgetUpdater.folderAppKey(act.widgetId, slot);
                        final String value =
                                (String) kotlin.collections.CollectionsKt.getOrNull(grouped, slot - 1);
                        if (value != null) {
                            editor.putString(key, value);
                        } else {
                            editor.remove(key);
                        }
                    }
                    // apply() updates the in-memory preferences at once, so the widget update
                    // below already sees the new slots even before the disk write ends.
                    editor.apply();
                    final AppWidgetManager manager = AppWidgetManager.getInstance(act);
                    WidgetUpdater.updateFolderApps(act, manager, act.widgetId);
                    // A negative id is always reported; any other id is reported only while its
                    // placed_ flag is unset.
                    if (act.widgetId < 0
                            || !act.getSharedPreferences("widget_config", Context.MODE_PRIVATE)
                                    .getBoolean("placed_" + act.widgetId, false)) {
                        WidgetHelper.tracker.onWidgetPlaced(act, act.widgetId);
                    }
                    // The widget host expects RESULT_OK with the widget id from a configuration
                    // activity before it keeps the widget.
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
                final S1.s_2 hostCallback = cf.E;
                // The fragment may have no host callback or no activity, in which case the click
                // does nothing.
                final Activity host = hostCallback != null ? hostCallback.w : null;
                if (host != null) host.finish();
                break;
            case 10:
                final Dialog dialog = (Dialog) target;
                dialog.dismiss();
                break;
            case 11:
                // Drop the stored install listener, then complete the pending in-app update.
                final C5.e_2 mgr = (C5.e_2) target;
                final SlotView cachedSettings = WidgetUtils.cachedSettings;
                if (cachedSettings != null) mgr.b(cachedSettings);
                WidgetUtils.cachedSettings = null;
                final String packageName = mgr.c.getPackageName();
                final C5.k service = mgr.a;
                final D5.r_2 connection = service.a;
                // Without a connection no request is posted; the error is logged only when the tag
                // allows ERROR and is still passed on.
                if (connection == null) {
                    final Object[] errorArgs = {-9};
                    final D5.l_2 logger = C5.k.e;
                    if (Log.isLoggable("PlayCore", Log.ERROR)) {
                        Log.e("PlayCore", D5.l_2.m(logger.n, "onError(%d)", errorArgs));
                    }
                    L3.S_2.w(new G5.a_2(-9));
                } else {
                    final Object[] updateArgs = {packageName};
                    C5.k.e.l("completeUpdate(%s)", updateArgs);
                    final b5.h_2 completion = new b5.h_2();
                    final C5.g_2 request = new C5.g_2(service, completion, completion, packageName, 1);
                    // The update request is wrapped together with the connection and runs on the
                    // handler that connection returns.
                    final C5.g_2 wrapped = new C5.g_2(connection, completion, completion, request, 2);
                    connection.a().post(wrapped);
                }
                break;
            case 12:
                final com.google.android.material.bottomsheet.BottomSheetDialog sheet = (com.google.android.material.bottomsheet.BottomSheetDialog) target;
                sheet.dismiss();
                break;
            case 13:
                ((WidgetActions) target).invoke();
                break;
            case 14:
                ((com.google.android.material.datepicker.l_2) target).Q();
                throw null;
            case 15:
                final z5.d_2 th = (z5.d_2) target;
                // With no field the click does nothing; otherwise the text is cleared before q()
                // runs.
                if (th.i != null) {
                    final Editable text = th.i.getText();
                    if (text != null) text.clear();
                    th.q();
                }
                break;
            case 16:
                ((z5.j) target).u();
                break;
            default:
                final z5.v_2 ph = (z5.v_2) target;
                if (ph.f != null) {
                    // Selection is read before switching the transformation method and restored
                    // after it; -1 means no selection, which is left alone.
                    final int selection = ph.f.getSelectionEnd();
                    if (ph.f != null && ph.f.getTransformationMethod()
                            instanceof PasswordTransformationMethod) {
                        ph.f.setTransformationMethod(null);
                    } else {
                        ph.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selection >= 0) ph.f.setSelection(selection);
                    ph.q();
                }
                break;
        }
    }
}
