package com.cyvinix.one4widgets;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.widget.ui.BookmarkClearClickListener;
import app.widget.ui.MultiActionClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Edits the three slots of the bookmark widget ("bookmark_data": bm_name_1..3, bm_url_1..3). Opened
 * from the widget (a slot or the whole widget) or from the catalog, where "pin_after_save" asks for
 * the widget to be pinned once saved.
 */
public final class BookmarkEditorActivity extends Activity {
    /** The widget being configured, 0 when opened without one. */
    public int appWidgetId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmark_editor);
        appWidgetId = getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);
        // Leaving without saving leaves a newly placed widget unconfigured.
        setResult(RESULT_CANCELED, getIntent());
        SharedPreferences prefs = getSharedPreferences("bookmark_data", 0);
        int[] nameIds = {R.id.bm_name_1, R.id.bm_name_2, R.id.bm_name_3};
        int[] urlIds = {R.id.bm_url_1, R.id.bm_url_2, R.id.bm_url_3};
        int[] clearIds = {R.id.bm_clear_1, R.id.bm_clear_2, R.id.bm_clear_3};
        List names = new ArrayList();
        List urls = new ArrayList();
        for (int i = 0; i < 3; i++) {
            EditText name = findViewById(nameIds[i]);
            EditText url = findViewById(urlIds[i]);
            name.setText(prefs.getString("bm_name_" + (i + 1), ""));
            url.setText(prefs.getString("bm_url_" + (i + 1), ""));
            names.add(name);
            urls.add(url);
        }
        for (int i = 0; i < 3; i++) {
            TextView clear = findViewById(clearIds[i]);
            // The clear action shows only for a slot that holds something.
            boolean filled = ((EditText) names.get(i)).length() > 0 || ((EditText) urls.get(i)).length() > 0;
            clear.setVisibility(filled ? View.VISIBLE : View.GONE);
            clear.setOnClickListener(new BookmarkClearClickListener(names, i, urls, prefs, clear, this));
        }
        findViewById(R.id.bm_save).setOnClickListener(new MultiActionClickListener(prefs, names, urls, this, 0));
    }
}
