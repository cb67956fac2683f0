/*
 * Configures which apps a folder widget shows. onCreate reads the widget id and loads up to four
 * saved package names into selectedApps. It then shows their count, fills the list in a coroutine
 * and wires the save button. The activity itself is handed to both the loader and the button
 * listener. textCount must be bound before updateSelectedCount runs.
 */
package com.cyvinix.one4widgets;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.widget.ui.ClickDispatcher;

import app.widget.ui.FolderAppsLoader;

import app.widget.render.WidgetUpdater;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import androidx.appcompat.app.AppCompatActivity;

import java.util.LinkedHashSet;

public final class FolderAppsConfigActivity extends AppCompatActivity {

    public int widgetId;
    public final LinkedHashSet selectedApps = new LinkedHashSet();
    public TextView textCount;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int widgetIdFromIntent;
        Intent intent = getIntent();
        BaseBundle extras;
        if (intent != null && (extras = intent.getExtras()) != null) {
            widgetIdFromIntent = extras.getInt("appWidgetId", 0);
        } else {
            widgetIdFromIntent = 0;
        }
        this.widgetId = widgetIdFromIntent;
        Intent resultValue = new Intent().putExtra("appWidgetId", widgetId);
        // A cancelled result (0) is set first, so the host gets a cancel carrying the widget id if
        // the screen closes without saving. A widget id of 0 is the invalid id, which ends the
        // screen.
        setResult(0, resultValue);
        if (widgetId == 0) { finish(); return; }

        setContentView(R.layout.activity_folder_apps_config);
        View findViewById = findViewById(R.id.text_selected_count);
        textCount = (TextView) findViewById;
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_apps);
        MaterialButton btnSave = (MaterialButton) findViewById(R.id.btn_save);

        SharedPreferences prefs = getSharedPreferences("folder_apps_data", 0);
        // Reads slots 1 to 4. Empty slots are skipped, and the linked set drops repeated packages
        // while keeping slot order.
        for (int i = 1; i < 5; i++) {
            String key = WidgetUpdater.folderAppKey(widgetId, i);
            String pkg = prefs.getString(key, null);
            if (pkg != null) selectedApps.add(pkg);
        }
        updateSelectedCount();

        LinearLayoutManager llm = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(llm);
        // Runs on the lifecycle scope, so the load is cancelled when the activity is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (Function2) (scope, continuation) -> new FolderAppsLoader(recyclerView, this).load((Continuation) continuation));

        btnSave.setOnClickListener(new ClickDispatcher(1, this));
    }

    public final void updateSelectedCount() {
        TextView txtCount = textCount;
        int count = selectedApps.size();
        // The shown count is capped at four, so six selected apps read as 4.
        String countText = getString(R.string.folder_config_selected, Integer.valueOf(count > 4 ? 4 : count));
        txtCount.setText(countText);
    }

}
