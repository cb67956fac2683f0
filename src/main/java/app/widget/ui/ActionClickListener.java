package app.widget.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.cyvinix.one4widgets.NoteEditorActivity;
import com.cyvinix.one4widgets.PaywallActivity;
import com.cyvinix.one4widgets.PermissionSetupActivity;
import com.cyvinix.one4widgets.StockConfigActivity;
import com.google.android.material.snackbar.BaseTransientBottomBar;

import app.promo.WallpaperAdapter;
import app.widget3.PermissionItem;

import java.util.Locale;

import kotlin.jvm.functions.Function0;

import stocks.StockSync;

/**
 * Click handlers with two captured values; kind picks the handler and how first and second are
 * cast: 1 clears a note, 4 asks for one permission of the setup list, 5 saves the stock symbol, 6
 * puts a preset symbol in the input, 10 opens the tapped wallpaper's preview, 12 leaves the
 * unlock sheet for the pro screen, 13 runs a snackbar's action and closes the snackbar.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Object first;
    public final int kind;
    public final Object second;

    public ActionClickListener(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1: {
                SharedPreferences prefs = (SharedPreferences) first;
                NoteEditorActivity activity = (NoteEditorActivity) second;
                prefs.edit().remove("note_" + activity.widgetId).apply();
                activity.updateWidgetAndFinish();
                return;
            }
            case 4: {
                PermissionItem item = (PermissionItem) first;
                PermissionSetupActivity activity = (PermissionSetupActivity) second;
                // A runtime permission goes through the system dialog; the others open their
                // settings page.
                if (item.runtimePermission != null) {
                    activity.permissionLauncher.launch(new String[]{item.runtimePermission}, null);
                    return;
                }
                try {
                    activity.startActivity((Intent) item.settingsIntent.invoke(activity));
                } catch (ActivityNotFoundException e) {
                    Log.w("PermissionSetup", "No settings page for " + item.id, e);
                }
                return;
            }
            case 5: {
                EditText input = (EditText) first;
                StockConfigActivity activity = (StockConfigActivity) second;
                String symbol = input.getText().toString().trim().toUpperCase(Locale.US);
                // An empty symbol saves nothing and keeps the screen open.
                if (symbol.isEmpty()) {
                    input.requestFocus();
                    return;
                }
                activity.getSharedPreferences("stock_data", Context.MODE_PRIVATE).edit().putString("symbol_" + activity.appWidgetId, symbol).apply();
                StockSync.refresh(activity);
                activity.setResult(Activity.RESULT_OK, new Intent().putExtra("appWidgetId", activity.appWidgetId));
                activity.finish();
                return;
            }
            case 6: {
                EditText input = (EditText) first;
                String symbol = (String) second;
                input.setText(symbol);
                input.setSelection(input.getText().length());
                return;
            }
            case 10:
                // A wallpaper cell: its wallpaper goes to the adapter's click action (the preview).
                ((WallpaperAdapter) first).scope.invoke(second);
                return;
            case 12: {
                ((Dialog) first).dismiss();
                Activity activity = (Activity) second;
                activity.startActivity(new Intent(activity, PaywallActivity.class));
                return;
            }
            default:
                ((View.OnClickListener) second).onClick(view);
                ((BaseTransientBottomBar) first).dismiss();
                return;
        }
    }
}
