package com.cyvinix.one4widgets;

import app.widget.ui.ActionClickListener2;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.collections.CollectionsKt;

public final class TodoEditorActivity extends AppCompatActivity {
    public static final int defaultValue = 0;

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.cyvinix.one4widgets.R.layout.activity_todo_editor);
        final SharedPreferences sharedPreferences = getSharedPreferences("todo_data", 0);
        final Iterable elements = CollectionsKt.listOf((EditText) findViewById(com.cyvinix.one4widgets.R.id.edit_todo_1), (EditText) findViewById(com.cyvinix.one4widgets.R.id.edit_todo_2), (EditText) findViewById(com.cyvinix.one4widgets.R.id.edit_todo_3));
        int index = 0;
        for (Object element : elements) {
            final int position = index + 1;
            // The index could only turn negative through int overflow, which three fields never
            // reach.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            final TextView view = (EditText) element;
            final String text = sharedPreferences.getString("todo_" + position + "_text", "");
            // Missing or null stored text shows as an empty field.
            view.setText(text != null ? text : "");
            index = position;
        }
        ((TextView) findViewById(com.cyvinix.one4widgets.R.id.btn_save_todos)).setOnClickListener(new ActionClickListener2(6, sharedPreferences, elements, this));
    }
}
