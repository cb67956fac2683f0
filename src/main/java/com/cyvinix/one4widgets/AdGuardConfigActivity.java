/*
 * Lets the user set the AdGuard control widget's password and then redraws every placed copy.
 * onCreate loads the saved value into the field and presets a cancelled result. The save listener
 * writes the trimmed text, broadcasts an update, then reports success and closes.
 */
package com.cyvinix.one4widgets;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;

import app.widget.ui.ClickDispatcher;

import com.cyvinix.one4widgets.widgets.AdGuardControlWidget;

/**
 * Sets the password that the AdGuard control widget sends with start and stop ("adguard_control":
 * "password"), then redraws the widget.
 */
public final class AdGuardConfigActivity extends Activity {
    public int appWidgetId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adguard_config);
        // This is 0 when the launching intent carries no widget id, and it is echoed back in both
        // results.
        appWidgetId = getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);
        // Set first so that leaving without saving returns a cancelled result for this id.
        setResult(RESULT_CANCELED, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId));
        SharedPreferences prefs = getSharedPreferences("adguard_control", 0);
        EditText password = findViewById(R.id.adguard_password);
        password.setText(prefs.getString("password", ""));
        findViewById(R.id.adguard_close).setOnClickListener(new ClickDispatcher(0, this));
        findViewById(R.id.adguard_save).setOnClickListener(view -> {
            prefs.edit().putString("password", password.getText().toString().trim()).apply();
            AppWidgetManager manager = AppWidgetManager.getInstance(this);
            int[] ids = manager.getAppWidgetIds(new ComponentName(this, AdGuardControlWidget.class));
            // The explicit update goes to every id of the provider, not only appWidgetId, so all
            // placed copies pick up the new password.
            sendBroadcast(new Intent(this, AdGuardControlWidget.class)
                    .setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids));
            setResult(RESULT_OK, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId));
            finish();
        });
    }
}
