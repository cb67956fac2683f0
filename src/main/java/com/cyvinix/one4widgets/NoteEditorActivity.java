/*
 * Edits the note of one notes widget. The text is loaded from "notes_data" under the widget's
 * note_ key, and the save, clear and cancel buttons get listeners. updateWidgetAndFinish redraws
 * that widget and closes the screen. It reads widgetId as set in onCreate, so it needs a valid id
 * already stored.
 */
package com.cyvinix.one4widgets;

import app.widget.action.PaintFactory;

import app.widget.ui.ClickDispatcher;
import app.widget.ui.ActionClickListener;
import app.widget.ui.ActionClickListener2;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import app.widget.render.WidgetRenderer5;

import app.widget.render.WidgetUpdater3;

import kotlin.Result;
import kotlin.ResultKt;

import androidx.appcompat.app.AppCompatActivity;


public final class NoteEditorActivity extends AppCompatActivity {
    public int widgetId;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note_editor);
        widgetId = getIntent().getIntExtra("appWidgetId", android.appwidget.AppWidgetManager.INVALID_APPWIDGET_ID);
        // A missing extra yields INVALID_APPWIDGET_ID, which is 0, so both a missing and an
        // invalid id close the screen.
        if (widgetId == 0) { finish(); return; }
        
        EditText editText = (EditText) findViewById(R.id.edit_note);
        SharedPreferences prefs = getSharedPreferences("notes_data", 0);
        String saved = PaintFactory.loadPrefValue("note_", widgetId, prefs, "");
        editText.setText(saved != null ? saved : "");
        // Puts the cursor after the last character of the loaded note.
        editText.setSelection(editText.getText().length());

        ((TextView) findViewById(R.id.btn_note_save)).setOnClickListener(new ActionClickListener2(5, prefs, this, editText));
        ((TextView) findViewById(R.id.btn_note_clear)).setOnClickListener(new ActionClickListener(prefs, 1, this));
        ((TextView) findViewById(R.id.btn_note_cancel)).setOnClickListener(new ClickDispatcher(2, this));
    }

    public final void updateWidgetAndFinish() {
        AppWidgetManager mgr = AppWidgetManager.getInstance(this);
        Object providerName = null;
        // Any error from the widget lookup becomes a failure value, which is then handled like an
        // unknown provider.
        try {
            android.appwidget.AppWidgetProviderInfo info = mgr.getAppWidgetInfo(widgetId);
            providerName = info != null ? info.provider : null;
        } catch (Throwable th) { providerName = ResultKt.createFailure(th); }
        ComponentName providerName2 = (ComponentName) (providerName instanceof Result.Failure ? null : providerName);

        // With a known provider, the refresh goes through that provider's update request;
        // otherwise the notes widget is redrawn directly for this id.
        if (providerName2 != null) {
            ThreadLocal holder = com.cyvinix.one4widgets.widgets.BaseWidgetProvider.scopeHolder;
            WidgetRenderer5.requestUpdate(this, providerName2, new int[]{widgetId}, null);
        } else {
            WidgetUpdater3.updateNotesWidget(this, mgr, widgetId);
        }
        finish();
    }
}
